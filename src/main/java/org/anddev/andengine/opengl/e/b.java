/*
 * Appends quads to the inherited int array, each quad as two triangles, twelve ints of raw float
 * bits per quad, starting at write position c. Callers can add axis-aligned rectangles, arbitrary
 * four-corner quads, or a width-by-height rectangle passed through a transform. a(int) moves the
 * write position, and g() sends the whole array to b_3 and calls the parent's d().
 */
package org.anddev.andengine.opengl.e;

import org.anddev.andengine.h.s;

public class b extends d {
	// ===========================================================
	// Constants
	// ===========================================================
	
	private final static float[] d = new float[8];
	private final static s e = new s();
	
	// ===========================================================
	// Fields
	// ===========================================================
	
	protected int c ;

	// ===========================================================
	// Constructors
	// ===========================================================

	public b(final int pVertexCount, final int pDrawType,boolean isManage) {
		// Twelve ints per quad (six vertices of two coordinates each), so pVertexCount 3 reserves
		// 36 ints; appending past that throws ArrayIndexOutOfBoundsException.
		super(pVertexCount * 2*6, pDrawType, isManage);
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public void a(final float pX, final float pY, final float pWidth, final float pHeight){
		b(pX, pY, pX+pWidth, pY+pHeight);
	}
	
	public void a(float ax,float ay,float bx,float by,float cx,float cy,float dx,float dy){
		
		final int iax = Float.floatToRawIntBits(ax);
		final int iay = Float.floatToRawIntBits(ay);
		final int ibx = Float.floatToRawIntBits(bx);
		final int iby = Float.floatToRawIntBits(by);
		final int icx = Float.floatToRawIntBits(cx);
		final int icy = Float.floatToRawIntBits(cy);
		final int idx = Float.floatToRawIntBits(dx);
		final int idy = Float.floatToRawIntBits(dy);	
		
		final int[] buffer = this.a;	
		
		// a-> b c -> c b -> d
		int index=this.c;
		buffer[index++] = iax;
		buffer[index++] = iay;
		buffer[index++] = ibx;
		buffer[index++] = iby;
		buffer[index++] = icx;
		buffer[index++] = icy;
		
		buffer[index++] = icx;
		buffer[index++] = icy;
		buffer[index++] = ibx;
		buffer[index++] = iby;		
		buffer[index++] = idx;
		buffer[index++] = idy;
		// Storing the advanced index makes the next call append after this quad instead of
		// overwriting it.
		this.c=index;
	}
	
	public void a(float width,float hight,s transform){
		d[0]=0;
		d[1]=0;			
		d[2]=0;
		d[3]=hight;			
		d[4]=width;
		d[5]=0;			
		d[6]=width;
		d[7]=hight;
		// The corners are read back from d after this call, so whatever transform.a leaves in the
		// array is what gets written.
		transform.a(d);
		
		a(d[0], d[1], d[2], d[3],d[4], d[5], d[6], d[7]	);
	}
	
	 /**
	  * Resets the append position; for example, a(0) lets all quads be rebuilt from the start.
	  */
	 public void a(int index){
		 c =index;
	 }

	public void b(final float x1,final float y1,final float x2,final float y2){
		final int ix1 = Float.floatToRawIntBits(x1);
		final int iy1 = Float.floatToRawIntBits(y1);
		final int ix2 = Float.floatToRawIntBits(x2);
		final int iy2 = Float.floatToRawIntBits(y2);

		final int[] buffer = this.a;		
		int index = this.c;
		
		// triangles (x1,y1) (x1,y2) (x2,y1) and (x2,y1) (x1,y2) (x2,y2)
		buffer[index++] =ix1;
		buffer[index++] =iy1;
		buffer[index++] =ix1;
		buffer[index++] =iy2;
		buffer[index++] =ix2;
		buffer[index++] =iy1;
		
		buffer[index++] =ix2;
		buffer[index++] =iy1;
		buffer[index++] =ix1;
		buffer[index++] =iy2;
		buffer[index++] =ix2;
		buffer[index++] =iy2;
		
		this.c=index;
	}
	
	
	public void g() {
		final org.anddev.andengine.opengl.d.a_2 bufferObject = this.b_3;

		bufferObject.a(0);
		// Sends the whole array, including any ints past c left from earlier content.
		bufferObject.a(this.a);
		bufferObject.a(0);
		
		super.d();
	}
}
