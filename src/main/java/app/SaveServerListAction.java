/*
 * Action that adopts a new server list. It clears the dialog and server picker, sets the login
 * screen's address and port arrays, persists them, and disconnects last.
 */
package app;

public final class SaveServerListAction implements Action {
	private final String[]	ips;
	private final short[]	ports;
	
	/**
	 * The Constructor saves the variables.
	 * @param caller 	Not used.
	 * @param ips 		Server addresses.
	 * @param ports 	Server ports.
	 */
	SaveServerListAction(GameScene caller, String[] ips, short[] ports) {
		this.ips = ips; this.ports = ports;
	}
	
	/**
	 * Closes the dialog, stores the server list and disconnects.
	 */
	public final void run() {
		Game.activeDialog = null;
		Game.serverPicker.reset();
		LoginScreen.serverIps = ips;
		LoginScreen.serverPorts = ports;
	    // The list is stored as a count under "nsv" plus one "IP"+i and one "PORT"+i string per
	    // entry. ports must have at least as many entries as ips.
	    RecordStorage.saveByte("nsv", ips.length);
	    for(int i = 0; i < ips.length; ++i) {
	        RecordStorage.saveString("IP" + i, ips[i]);
	        RecordStorage.saveString("PORT" + i, "" + ports[i]);
	    }
		NetworkConnection.getInstance().disconnect();
	}
}
