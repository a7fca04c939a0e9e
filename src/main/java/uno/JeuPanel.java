/*
 * Central table area placing the discard pile (Talon) and the draw pile (Pioche) side by side in a
 * flow layout.
 */
package uno;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JPanel;

public class JeuPanel extends JPanel
{
	private Talon talon;
	private Pioche pioche;
	
	JeuPanel(Talon t,Pioche p)
	{
		super(new FlowLayout());
		setPreferredSize(new Dimension(500,500));
		talon=t;
		pioche=p;
		add(talon);
		add(pioche);
	}
}
