package com.albetor.android.matoid.service.mtunnel;

/**
 * Outer holder for the Config message and enum types; it declares no members.
 */
public final class Config {
}
