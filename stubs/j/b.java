// Stand-in for Glide's ArrayPool (the byte-array pool) under its shrunk name; none of its members is called.
package j;

public interface b {
}
