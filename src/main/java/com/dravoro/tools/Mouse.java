package com.dravoro.tools;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse state read by UIButton. Add one instance to the drawing component with addMouseListener
 * and addMouseMotionListener.
 */
public class Mouse extends MouseAdapter {

	public static int x,y;                          // last position of the mouse
	public static boolean leftPressed;              // whether the left button is down
	
	@Override
	public void mouseMoved(MouseEvent e) {
		x = e.getX(); y = e.getY();
	}
	
	@Override
	public void mouseDragged(MouseEvent e) {
		mouseMoved(e);
	}
	
	@Override
	public void mousePressed(MouseEvent e) {
		if(e.getButton() == MouseEvent.BUTTON1) leftPressed = true;
	}
	
	@Override
	public void mouseReleased(MouseEvent e) {
		if(e.getButton() == MouseEvent.BUTTON1) leftPressed = false;
	}
}
