/*
 * Writes the raw float bits of a rectangle's four corners, with one corner at the origin, into an
 * eight-int array, then passes that array to the object returned by b() and calls the parent's
 * d().
 */
package org.anddev.andengine.opengl.e;

public class a_2
	extends d{
	private static final int c = Float.floatToRawIntBits(0); // optimization for 0 values!
	public a_2(final int pDrawType, boolean isManaged) {
		super(8, pDrawType,isManaged);
	}
	
	public synchronized void a( float width,float height){
		final int x1 = c;
		final int y1 = c;
		final int x2 = Float.floatToRawIntBits(width);
		final int y2 = Float.floatToRawIntBits(height);
		final int[] buffer = this.a;
		buffer[0] = x1;buffer[1] = y1;
		buffer[2] = x1;buffer[3] = y2;
		buffer[4] = x2;buffer[5] = y1;
		buffer[6] = x2;buffer[7] = y2;
		
		final org.anddev.andengine.opengl.d.a_2 bufferObject = this.b();
		bufferObject.a(0);
		bufferObject.a(buffer);
		bufferObject.a(0);

		super.d();
	}

}
