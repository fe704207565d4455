/*
 * A mutable 2D float vector for whiteboard geometry: minus and add return new vectors, while
 * normalized and scale change the receiver in place, so callers that need the original must copy
 * it first.
 */
package com.dalveza.wujiangenergy.meeting.share.whiteboard.message;

public class Vec2f {
	public float x;
	public float y;
	
	public Vec2f(float x, float y) {
		this.x = x;
		this.y = y;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (obj instanceof Vec2f) {
			Vec2f e = (Vec2f) obj;
			// Compares components exactly with no tolerance, so vectors that differ only by
			// rounding are unequal.
			if (e.x == x && e.y == y) {
				return true;
			}
		}
		return false;
	}
	
	public static Vec2f minus(Vec2f a, Vec2f b) {
		return new Vec2f(a.x - b.x, a.y - b.y);
	}
	
	public static Vec2f add(Vec2f a, Vec2f b) {
		return new Vec2f(a.x + b.x, a.y + b.y);
	}
	
	/**
	 * Rescales this vector in place to length 1 and returns it, e.g. (3,4) becomes (0.6,0.8).
	 * A zero-length vector has no direction and gives null.
	 */
	public Vec2f normalized() {
		float mold = (float) Math.sqrt(x * x + y * y);
		if (mold == 0) {
			return null;
		}
		try {
			x = x / mold;
			y = y / mold;
			return this;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public float dot(Vec2f other) {
		return x * other.x + y * other.y;
	}
	
	/**
	 * Multiplies both components in place; scaling a normalized vector by 5 gives a vector of
	 * length 5.
	 */
	public void scale(float multi) {
		x = x * multi;
		y = y * multi;
	}
	
	@Override
	public String toString() {
		return "Vec2f [x=" + x + ", y=" + y + "]";
	}
}
