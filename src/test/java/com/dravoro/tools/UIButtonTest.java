/*
 * Drives UIButton with left-button events dispatched to a Canvas, whose Mouse listener writes the
 * static fields UIButton reads. Each test then steps update() by hand and checks the click flag or
 * the pixels painted into a 60x60 image. Mouse state is static and carries over between tests, so
 * setUp releases the button and parks the pointer before each test.
 */
package com.dravoro.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Canvas;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;

public class UIButtonTest {

	/**
	 * These are opaque ARGB values compared with getRGB, while an untouched pixel of the
	 * transparent image reads 0.
	 */
	private static final int RED = 0xFFFF0000, BLUE = 0xFF0000FF;
	private final Canvas canvas = new Canvas();
	
	@Before
	public void setUp() {
		Mouse mouse = new Mouse();
		canvas.addMouseListener(mouse);
		canvas.addMouseMotionListener(mouse);
		// Undoes any press left by the previous test, and (200,200) lies outside the 20..35 area
		// any tested button covers.
		send(MouseEvent.MOUSE_RELEASED, 0, 0);
		send(MouseEvent.MOUSE_MOVED, 200, 200);
	}
	
	/** Sends a left-button mouse event to the canvas, as AWT does */
	private void send(int id, int x, int y) {
		// The click count is 1 and the button is BUTTON1, so Mouse sets or clears leftPressed.
		// dispatchEvent hands the event to the listeners on this thread before returning.
		canvas.dispatchEvent(new MouseEvent(canvas, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
	}
	
	private void press(int x, int y) {
		send(MouseEvent.MOUSE_MOVED, x, y);
		send(MouseEvent.MOUSE_PRESSED, x, y);
	}
	
	private static void update(UIButton button, int times) {
		for(int i = 0; i < times; i++) button.update();
	}
	
	/** Holds a press over the button and checks that the click comes on update n, not before, and once */
	private void assertClickOnUpdate(UIButton button, int n) {
		press(25, 25);
		update(button, n - 1);
		assertFalse(button.isClicked());
		button.update();
		assertTrue(button.isClicked());
		send(MouseEvent.MOUSE_RELEASED, 25, 25);
		update(button, n);
		assertFalse(button.isClicked());
	}
	
	private static BufferedImage drawn(UIButton button) {
		BufferedImage image = new BufferedImage(60, 60, BufferedImage.TYPE_INT_ARGB);
		button.draw(image.createGraphics());
		return image;
	}
	
	/** Checks that draw() paints the button from..to on both axes and nothing beside it */
	private static void assertPaintedSquare(UIButton button, int from, int to) {
		BufferedImage image = drawn(button);
		assertEquals(RED, image.getRGB(from, from));
		assertEquals(RED, image.getRGB(to, to));
		assertEquals(0, image.getRGB(from - 1, from - 1));
		assertEquals(0, image.getRGB(to + 1, to + 1));
	}
	
	@Test
	public void plainButtonClicksOnceWhenPressedOverIt() {
		UIButton button = new UIButton(20, 20, "/red.png", false, false, false);
		// (40,20) is beside the button, so pressing there gives no click. Dragging onto it with
		// the button still down then gives one click, and a second isClicked read already returns
		// false.
		press(40, 20);
		button.update();
		assertFalse(button.isClicked());
		send(MouseEvent.MOUSE_DRAGGED, 25, 25);
		button.update();
		assertTrue(button.isClicked());
		assertFalse(button.isClicked());
		button.update();
		assertFalse(button.isClicked());
	}
	
	@Test
	public void rotatingButtonClicksOnceTheSpinReaches360() {
		// 3 degrees of hover then 6 of spin on the first update, 6 on each after: 363 on the 60th.
		assertClickOnUpdate(new UIButton(20, 20, "/red.png", true, false, false), 60);
	}
	
	@Test
	public void bulgingButtonGrowsBy11WhileHovered() {
		UIButton button = new UIButton(20, 20, "/red.png", false, true, false);
		send(MouseEvent.MOUSE_MOVED, 25, 25);
		update(button, 20);
		// Hovered, the 10-pixel square from 20 to 29 should span 15 to 35, which is 21 pixels: 5
		// more before it and 6 after.
		assertPaintedSquare(button, 15, 35);
		
		send(MouseEvent.MOUSE_MOVED, 200, 200);
		update(button, 20);
		assertPaintedSquare(button, 20, 29);
	}
	
	@Test
	public void slidingButtonClicksAfter67Updates() {
		assertClickOnUpdate(new UIButton(20, 20, "/red.png", false, false, true), 67);
	}
	
	@Test
	public void resetClearsTheClickAndAllowsAnother() {
		UIButton button = new UIButton(20, 20, "/red.png", false, false, false);
		press(25, 25);
		button.update();
		button.reset();
		assertFalse(button.isClicked());
		send(MouseEvent.MOUSE_RELEASED, 25, 25);
		button.update();
		press(25, 25);
		button.update();
		assertTrue(button.isClicked());
	}
	
	@Test
	public void missingImageIsLoggedToStandardError() {
		PrintStream err = System.err;
		ByteArrayOutputStream written = new ByteArrayOutputStream();
		System.setErr(new PrintStream(written, true));
		try {
			new UIButton(20, 20, "/missing.png", false, false, false);
		} finally {
			System.setErr(err);
		}
		assertTrue(written.toString().startsWith("Error 0: "));
	}
	
	@Test
	public void animatedButtonPlaysFramesWhileHovered() {
		UIButton button = new UIButton(20, 20, new String[] {"/red.png", "/blue.png"}, 2);
		send(MouseEvent.MOUSE_MOVED, 25, 25);
		button.update();
		assertEquals(RED, drawn(button).getRGB(25, 25));
		button.update();
		assertEquals(BLUE, drawn(button).getRGB(25, 25));
		
		send(MouseEvent.MOUSE_MOVED, 200, 200);
		// Off the button the animation holds its frame, so three updates leave blue showing.
		// Hovering again resumes from blue and reaches red after two updates.
		update(button, 3);
		assertEquals(BLUE, drawn(button).getRGB(25, 25));
		
		send(MouseEvent.MOUSE_MOVED, 25, 25);
		update(button, 2);
		assertEquals(RED, drawn(button).getRGB(25, 25));
		press(25, 25);
		button.update();
		assertTrue(button.isClicked());
		assertFalse(button.isClicked());
	}
}
