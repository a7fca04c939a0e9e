/*
 * Stands in for the applet viewer, which these JDKs no longer have: it creates the UnoApplet, calls
 * init then start before showing it, and calls stop then destroy when the window is closed.
 */
package uno;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class UnoFrame extends JFrame
{
	public static void main(String[] args)
	{
		final UnoApplet applet=new UnoApplet();
		UnoFrame frame=new UnoFrame();
		frame.setTitle("Uno");
		frame.add(applet);
		applet.init();
		applet.start();
		// Les écouteurs passent avant EXIT_ON_CLOSE, qui termine ensuite le programme.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				applet.stop();
				applet.destroy();
			}
		});
		frame.setSize(1000,1000);
		frame.setVisible(true);
	}
}
