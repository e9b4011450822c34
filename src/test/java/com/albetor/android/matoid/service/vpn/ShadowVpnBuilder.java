package com.albetor.android.matoid.service.vpn;

import android.net.VpnService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.net.InetAddress;

/**
 * The Builder's String forms parse the address with the platform's InetAddress.parseNumericAddress,
 * which the JVM under Robolectric lacks: these parse it with the JVM's InetAddress (a numeric
 * address, so no lookup) and go on with the Builder's own InetAddress forms.
 */
@Implements(VpnService.Builder.class)
public class ShadowVpnBuilder {
	@RealObject
	private VpnService.Builder builder;

	@Implementation
	protected VpnService.Builder addAddress(String address, int prefixLength) throws Exception {
		return builder.addAddress(InetAddress.getByName(address), prefixLength);
	}

	@Implementation
	protected VpnService.Builder addRoute(String address, int prefixLength) throws Exception {
		return builder.addRoute(InetAddress.getByName(address), prefixLength);
	}
}
