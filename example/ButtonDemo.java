/*
 * Shows five UIButton kinds on a Swing panel and prints each click. One Mouse listens to the
 * panel. A Swing timer drives every button's update, checks for a click, resets the button and
 * repaints, so buttons change only on the event thread.
 */
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

import com.dravoro.tools.Mouse;
import com.dravoro.tools.UIButton;

/** One button of each kind in a window; prints each click. */
public class ButtonDemo {

	public static void main(String[] args) {
		// Labels match buttons by index, so both arrays must keep the same order and length.
		String[] kinds = {"plain", "rotate", "bulge", "slide", "animated"};
		UIButton[] buttons = {
				new UIButton(30, 40, "/plain.png", false, false, false),
				new UIButton(130, 40, "/rotate.png", true, false, false),
				new UIButton(230, 40, "/bulge.png", false, true, false),
				new UIButton(330, 40, "/slide.png", false, false, true),
				new UIButton(430, 40, new String[] {"/frame1.png", "/frame2.png", "/frame3.png"}, 15)};
		JPanel panel = new JPanel() {
			@Override
			protected void paintComponent(Graphics g) {
				super.paintComponent(g);
				for(UIButton button : buttons) button.draw((Graphics2D) g);
			}
		};
		Mouse mouse = new Mouse();
		panel.addMouseListener(mouse);
		panel.addMouseMotionListener(mouse);
		JFrame frame = new JFrame("UIButton");
		frame.add(panel);
		frame.setSize(540, 160);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		
		// About 60 updates a second //
		new Timer(16, e -> {
			for(int i = 0; i < buttons.length; i++) {
				buttons[i].update();
				if(buttons[i].isClicked()) {
					System.out.println("clicked: " + kinds[i]);
					// Clears the click so a later press can register again, as the reset test
					// checks.
					buttons[i].reset();
				}
			}
			panel.repaint();
		}).start();
	}
}
