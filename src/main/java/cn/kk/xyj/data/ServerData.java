package cn.kk.xyj.data;

/**
 * 一个服
 */
public class ServerData {

	private final int serverId;
	private final String serverName;

	public ServerData(int serverId, String serverName) {
		this.serverId = serverId;
		this.serverName = serverName;
	}

	public int getServerId() {
		return serverId;
	}

	public String getServerName() {
		return serverName;
	}
}
