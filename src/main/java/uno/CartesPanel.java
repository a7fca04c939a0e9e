/*
 * Shows one player's hand as a horizontal row of card components. Only during that player's turn,
 * it also shows a label with the pending draw count and a button to pass. misAJour rebuilds the
 * whole panel from the Joueur's current state; Joueur calls it after each draw and each turn
 * change.
 */
package uno;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CartesPanel extends JPanel
{
	private Joueur joueur;
	private JPanel cardPanel;
	private JButton passer;
	private JPanel buttonPanel;
	private JLabel label;
	
	CartesPanel(Joueur j)
	{
		super(new BorderLayout());
		cardPanel=new JPanel();
		cardPanel.setLayout(new BoxLayout(cardPanel,BoxLayout.X_AXIS));
		cardPanel.setBorder(BorderFactory.createEmptyBorder(0,10,10,10));
		buttonPanel=new JPanel();
		buttonPanel.setLayout(new BoxLayout(buttonPanel,BoxLayout.X_AXIS));
		buttonPanel.setBorder(BorderFactory.createEmptyBorder(0,10,10,10));
		joueur=j;
		passer=new JButton("Passer son tour");
		// The button only asks to pass; Joueur.passerTour ignores the request until the player has
		// drawn or laid a card and no forced draw remains.
		passer.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				joueur.passerTour();
			}
		});
		label=new JLabel();
		addCartes();
	}

	private void addCartes()
	{
		// Both rows are emptied first so that repeated rebuilds don't pile up components.
		cardPanel.removeAll();
		buttonPanel.removeAll();
		// Glue on both sides centres the cards in the row.
		cardPanel.add(Box.createHorizontalGlue());
		// getCarte returns the real cards only while the player has the turn; otherwise each slot
		// is a new CarteDos, so the hand's size shows but not its faces.
		for(int i=0;i<joueur.getNombresCartes();i++)		
			cardPanel.add(joueur.getCarte(i));
		cardPanel.add(Box.createHorizontalGlue());

		setPreferredSize(new Dimension(Carte.width*joueur.getNombresCartes()-Carte.width,225));
		
		if(joueur.getTrait()) //si c'est à notre tour
		{
			label.setText("Cartes à piocher : "+joueur.getCartesAPiocher());
			buttonPanel.add(Box.createHorizontalGlue());
			buttonPanel.add(label);
			buttonPanel.add(Box.createRigidArea(new Dimension(25,0)));
			buttonPanel.add(passer);
			buttonPanel.add(Box.createHorizontalGlue());
		}
		// Adding the same panels again to the same BorderLayout regions replaces them in place;
		// revalidate and repaint then lay out and draw the new children.
		add(cardPanel,BorderLayout.CENTER);
		add(buttonPanel,BorderLayout.SOUTH);
		revalidate();
		repaint();
	}

	/**
	 * Reports a size 20 pixels taller than the preferred size.
	 */
	public Dimension getSize()
	{
		return new Dimension(super.getPreferredSize().width,super.getPreferredSize().height+20);
	}

	public void misAJour()
	{
		addCartes();
	}
}
