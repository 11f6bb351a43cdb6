/*
 * Callback for a press on a canvas, given the canvas and two coordinates.
 */
package RVLS;

public interface scatterController {
	public void pressed(java.awt.Canvas c, double x, double y);
}
