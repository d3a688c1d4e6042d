// Stand-in for the Kotlin runtime's Unit under its shrunk name.
package j0;

public final class o_2 {

    public static final o_2 a = new o_2();

    private o_2() {
    }
}
