package com.dravoro.tools;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

/**
 * Clickable image that can rotate, bulge or slide on hover and press, and reports one click per
 * finished action.
 */
public class UIButton {

	// Global variables //
	BufferedImage image;
	int drawx,drawy;                                // location of the button
	Animation animation;                          // animation
	
	// Action variables //
	private boolean rotate;                         // active if wants image to rotate
	private boolean bulge;                          // active if wants image to bulge
	private boolean slide;                          // if the image should slide to the right
	
	private boolean customAnimation;
	
	// Rotate variables //
	private int degree;                             // current global rotation of image
	private int drawXInc,drawYInc;                  // current global translation of image
	private boolean drawRotate;                     // should we draw the image rotated?
	
	// Bulge variables //
	private int currentBulge;                       // how large we are currently bulging
	private int bulgeAmount= 10;
	
	// slide variables //
	private int slidex;                             // current slide 
	private int slideInc = 30;                      // slide increment
	
	// Game logic variables //
	private boolean inSlide;                        // active if we are sliding out of screen
	private boolean inRotation;                     // active if we are performing a rotation
	private boolean wasPressed;                     // whether the mouse was pressed over it last update
	
	private boolean clicked; // whether the button was clicked
	
	public UIButton(int drawx, int drawy, String imageLocation, boolean rotate, boolean bulge, boolean slide) {
		this.drawx = drawx; this.drawy = drawy;
		this.rotate = rotate; this.bulge = bulge; this.slide = slide;
		
		reset();
		
		try {
			image = ImageIO.read(getClass().getResource(imageLocation));
			
		} catch(Exception e ) {
			Log.logError(e, 0);
		}
	}
	
	/**
	 * Creates a non-uniform button effect
	 * @param drawx x location of the button
	 * @param drawy y location of the button
	 * @param imageLocations A access path to a batch of images that make up the animations
	 * @param delay delay between animation frames
	 */
	public UIButton(int drawx, int drawy, String[] imageLocations, int delay) {
		this.drawx = drawx ; this.drawy = drawy;
		customAnimation = true;
		
		reset();
		
		animation = new Animation();
		animation.setDelay(delay);
		try {
			BufferedImage[] frames = new BufferedImage[imageLocations.length];
			for(int i = 0; i < frames.length; i++)
				frames[i] = ImageIO.read(getClass().getResource(imageLocations[i]));
			
			animation.setFrames(frames);
			image = frames[0];                     // the hit box is the size of the frames
		} catch(Exception e ) {
			Log.logError(e, 0);
		}
	}
	
	/** Returns true if the mouse has been pressed over this button */
	private boolean isPressed() {
		Rectangle rectangle = new Rectangle(drawx,drawy,image.getWidth(),image.getHeight());
		if(Mouse.x >= rectangle.x && Mouse.x <= rectangle.x + rectangle.width && 
				Mouse.y >= rectangle.y && Mouse.y <= rectangle.y + rectangle.height) {
			if(Mouse.leftPressed) {
				return true;
			}
		}
		return false;
	}	
	/** Returns true if the mouse is hovered over this button */
	private boolean isHovered() {
		Rectangle rectangle = new Rectangle(drawx,drawy,image.getWidth(),image.getHeight());
		if(Mouse.x >= rectangle.x && Mouse.x <= rectangle.x + rectangle.width && 
				Mouse.y >= rectangle.y && Mouse.y <= rectangle.y + rectangle.height) {
			return true;
		}
		return false;
	}
	
	public void update() {
		// Once clicked, all effects freeze until isClicked() or reset() clears the flag.
		if(clicked) return;
		
		// Rotation logic //
		if(isHovered() && rotate && !inRotation) {
			drawRotate = true;
			
			// The check runs before adding, so hovering stops at 93 degrees (0, 3, ..., 90, 93).
			if(degree <= 90)
				degree+=3;
		} else if(!isHovered() && rotate){
			
			if(degree > 0)
				degree-=3;
			
			if(degree <= 0) {
				drawRotate = false;
			}
		}
		
		// Actual rotation //
		if(isPressed() && rotate) {
			inRotation = true;
		}if(inRotation) {
			// A press spins on from the hover angle at 6 degrees per update, and reports the click
			// only after reaching 360.
			degree+=6;
			if(degree >= 360){
				degree = 0;
				
				// End of rotation //
				inRotation = false;
				clicked = true;
				
			}
		}
		
		// Bulge logic //
		if(isHovered() && bulge) {
			// The check runs before adding, so the bulge peaks at bulgeAmount + 1, which is 11
			// pixels by default.
			if(currentBulge <= bulgeAmount) 
				currentBulge=currentBulge+1;
		} else if(!isHovered() && bulge && currentBulge > 0) {
			currentBulge=currentBulge-1;
		}
		
		// Slide logic //
		if(isPressed() && slide) {
			inSlide = true;
		}if(inSlide) {
			slidex=slidex+slideInc;
			// At 30 pixels per update the slide passes 2000 after 67 updates.
			if(slidex > 2000) {
				inSlide = false;
				clicked = true;
			}
		}
		
		// No action logic //
		if(isPressed() && !wasPressed && !rotate && !slide) {
			// With neither rotate nor slide, a new press counts as a click at once.
			clicked = true;
		}
		wasPressed = isPressed();
		
		if(customAnimation) {
			if(isHovered())
				animation.update();
		}
	}
	
	/** Returns true if the UIButton has been clicked
	 * @return clicked
	 * */
	public boolean isClicked() {
		// Reading the flag also clears it, so each click is reported only once.
		if(clicked) {
			clicked = false;
			return true;
		}
		return false;
	}
	
	public void draw(Graphics2D g) {
		if(customAnimation) {
			g.drawImage(animation.getImage(),drawx, drawy, null);
			
		} else {
			if(drawRotate) {
				AffineTransform tx = AffineTransform.getRotateInstance(Math.toRadians(degree), image.getWidth()/2, image.getHeight()/2);
				AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_BILINEAR);
				// Shifting by half the bulge keeps the enlarged image roughly centred; a bulge of
				// 11 draws it 11 pixels larger and shifted 5 left and up.
				g.drawImage(op.filter(image, null), drawx+drawXInc+slidex-currentBulge/2, drawy+drawYInc-currentBulge/2, op.filter(image, null).getWidth()+currentBulge, op.filter(image, null).getHeight()+currentBulge,null);

			} else {
				g.drawImage(image,drawx+drawXInc+slidex-currentBulge/2,drawy+drawYInc-currentBulge/2,image.getWidth()+currentBulge, image.getHeight()+currentBulge,null);
				
			}
		}
	}
	
	/** Resets this image so it may be clicked again */
	public void reset() {
		// Angle, bulge size and slide offset are left as they are.
		clicked = false;
		inSlide = false;
		inRotation = false;
		drawRotate = false;
	}
}
