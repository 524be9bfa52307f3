// Stand-in for the 2D engine's vertex data buffer (obfuscated name opengl.d.a_2): an int buffer with a
// position a(int) that a(int[]) writes at.
package org.anddev.andengine.opengl.d;

public class a_2 {
    private final int[] data;
    private int position;

    public a_2(int capacity) {
        this.data = new int[capacity];
    }

    public void a(int position) {
        this.position = position;
    }

    public void a(int[] values) {
        int n = Math.min(values.length, data.length - position);
        System.arraycopy(values, 0, data, position, n);
        position += n;
    }
}
