/*
 * Stand-in for cn.kuwo.autosdk.IAutoSdkAidlInterface, the AIDL interface of the Kuwo car music app's
 * auto SDK (not on Maven Central). The proxy only lets the code run: the commands are sent nowhere and
 * it reports nothing playing (no song, state 0, zero times).
 */
package cn.kuwo.autosdk;

import android.os.IBinder;
import android.os.IInterface;

public interface IAutoSdkAidlInterface extends IInterface {
    void play(String from);

    void pause(String from);

    void prev(String from);

    void next(String from);

    /** The song playing now, or null. */
    Music getCurrentMusic();

    /** 1 playing, 3 paused. */
    int getPlayState();

    /** The position in the song, in ms. */
    int getDuration();

    /** The length of the song, in ms. */
    int getTotalDuration();

    abstract class Stub {
        public static class Proxy implements IAutoSdkAidlInterface {
            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void play(String from) {
            }

            @Override
            public void pause(String from) {
            }

            @Override
            public void prev(String from) {
            }

            @Override
            public void next(String from) {
            }

            @Override
            public Music getCurrentMusic() {
                return null;
            }

            @Override
            public int getPlayState() {
                return 0;
            }

            @Override
            public int getDuration() {
                return 0;
            }

            @Override
            public int getTotalDuration() {
                return 0;
            }
        }
    }
}
