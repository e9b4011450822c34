package com.albetor.android;

public final class R {
}
