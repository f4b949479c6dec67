/*
 * Stand-in for gear.GearDevice, the head unit's gearbox API (a vendor SDK that is not on Maven
 * Central). There is no vehicle here: the gear (1 to 6 for P, R, N, D, M, S) stays 0.
 */
package gear;

public final class GearDevice {
    private static GearDevice instance;
    private final int gear = 0;

    public static synchronized GearDevice getInstance() {
        if (instance == null) instance = new GearDevice();
        return instance;
    }

    public int getGear() {
        return gear;
    }
}
