package jos.rom.gravity;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
