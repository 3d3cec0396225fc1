/*
 * SaveRecord is a plain record of an id, a title, data and header byte arrays, a count and flags.
 */
package app;

public final class SaveRecord {

    public int id;
    public String title;
    public byte[] data;
    public byte[] header;
    public short count;
    public byte flags;
}
