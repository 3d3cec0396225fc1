/*
 * Stores small values in RMS, one record store per key name, with the value kept in record 1:
 * loadRecord and saveRecord do the raw byte I/O and the string, byte and quick-slot helpers build
 * on them. As a Callback, run ends the application through notifyDestroyed.
 */
package app2;

import app.game2.GameMidlet;

import javax.microedition.rms.RecordStore;

public class RecordStorage implements Callback
{
	RecordStorage(MenuScreen menu)
	{
	}
	public final void run()
	{
		GameMidlet.instance.notifyDestroyed();
	}
	public RecordStorage()
	{
	}
    public static byte[] loadRecord(String recordName)
	{
		
	    try
	    {
	        // Passing false means a missing store throws instead of being created, so an unsaved
	        // key yields null below.
	        RecordStore rs = RecordStore.openRecordStore(recordName, false);
			try {
				return rs.getRecord(1);
			} finally {
				rs.closeRecordStore();
			}
	    }
	    catch (Exception e)
	    {
        
		}
        return null;
	}
	
	public static void saveString(String recordName, String data)
	{
		try
		{
			saveRecord(recordName, data.getBytes("UTF-8"));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	public static void saveRecord(String recordName, byte[] data) throws Exception
	{
		
		 RecordStore rs = RecordStore.openRecordStore(recordName, true);
		 try {
		    // Record 1 is overwritten once the store holds any record, so each store keeps a
		    // single value.
		    if (rs.getNumRecords() > 0)
		        rs.setRecord(1, data, 0, data.length);
		    else
		        rs.addRecord(data, 0, data.length);
		 } finally {
		    rs.closeRecordStore();
		 }
	}
	
	public static String loadString(String recordName)
	{
		byte[] data = loadRecord(recordName);
		if(data == null)
            return null;
         try{
            return new String(data, "UTF-8");
          }
		catch(Exception e){
			// Falls back to the platform default encoding if UTF-8 decoding throws.
			return new String(data);
		}
	}
	public static int loadByte(String recordName)
	{
		byte[] data = loadRecord(recordName);
		
		// Returns -1 when nothing is stored; stored bytes are signed, so saving 200 reads back as
		// -56.
		if(data == null)
			return -1;
		else
			return data[0];
	}
	public static void saveByte(String recordName, int b)
	{
		try{
		byte[] data = new byte[1];
			data[0] = (byte)b;
		
		// Any save error is discarded without a trace.
		saveRecord(recordName, data);
		}catch(Exception e)
		{
			
		}
		
	}
	// Stores the type and mapping of every slot under keys prefixed with the player's id.
	public static void saveQuickSlots() {
		  for (int i = 0; i < Game.world.player.quickSlots.length; i++) {
		    byte type = Game.world.player.quickSlots[i].state;
		    RecordStorage.saveByte(String.valueOf(Game.world.player.id) + "_qstype" + i, type);
		    // Item slots (type 2) save their item, the others their skill.
		    byte mapTo = (type == 2) ? Game.world.player.quickSlots[i].getItemIndex() : Game.world.player.quickSlots[i].getSkillIndex();
		    RecordStorage.saveByte(String.valueOf(Game.world.player.id) + "_qsmapto" + i, mapTo);
		  } 
		}
}
