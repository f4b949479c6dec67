/*
 * Stand-in for the song record of the Kuwo car music app's auto SDK (not on Maven Central).
 */
package cn.kuwo.autosdk;

public class Music {
    public String name;
    public String artist;
    public String album;
}
