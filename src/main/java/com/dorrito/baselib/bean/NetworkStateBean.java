/*
 * Carries a single flag telling whether the network is connected.
 */
package com.dorrito.baselib.bean;

/**
 * 网络的状态
 */
public class NetworkStateBean {
	public boolean isConnected;

	public NetworkStateBean(boolean isConnected) {
		this.isConnected = isConnected;
	}
}
