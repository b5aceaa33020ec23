package com.dravoro.tools;

import java.awt.image.BufferedImage;

/** Frames of an animated button, moved on by one frame every delay updates. */
public class Animation {

	private BufferedImage[] frames;
	private int currentFrame;                       // index of the frame being shown
	private int delay;                              // updates between frames
	private int count;                              // updates since the last frame change
	
	public void setFrames(BufferedImage[] frames) {
		this.frames = frames;
		currentFrame = 0;
		count = 0;
	}
	
	public void setDelay(int delay) {
		this.delay = delay;
	}
	
	public void update() {
		count++;
		if(count >= delay) {
			count = 0;
			currentFrame = (currentFrame + 1) % frames.length;
		}
	}
	
	public BufferedImage getImage() {
		return frames[currentFrame];
	}
}
