package com.gd.sdk.dto;

/**
 * A game server. Its toString text is what the Unity side receives.
 */
public class Server {
    private final String serverCode;
    private final String serverName;

    public Server(String serverCode, String serverName) {
        this.serverCode = serverCode;
        this.serverName = serverName;
    }

    @Override
    public String toString() {
        return "Server{serverCode=" + serverCode + ", serverName=" + serverName + "}";
    }
}
