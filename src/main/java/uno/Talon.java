/*
 * Discard pile. It keeps played cards in order; the last one is displayed and is the card the next
 * move must match. It also keeps a running count of the cards the next player must draw.
 */
package uno;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.MediaTracker;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

public class Talon extends JComponent
{
	/**
	 * The sum of the plus values laid, minus the cards drawn since; e.g. a +2 then a +4 give 6,
	 * and each forced draw lowers it by one.
	 */
	private int cartesAPiocher;
	private Vector cartes;
	
	Talon()
	{
		super();
		setPreferredSize(new Dimension(150,175));
		cartes=new Vector();
		cartesAPiocher=0;
	}

	public void addCarte(Carte c)
	{
		// jouer runs before the card is stored, so a wild card already has its chosen color when
		// later moves are checked against it.
		c.jouer();
		cartes.add(c);
		cartesAPiocher+=c.getPlus();
		repaint();
	}

	/**
	 * Called once per forced card drawn; Joueur stops forcing draws when this reaches 0.
	 */
	public void cartePiocher()
	{
		cartesAPiocher--;
	}

	public Carte delCarte(int i)
	{
		return (Carte)cartes.remove(i);
	}

	public Carte getCarte(int i)
	{
		return (Carte)cartes.elementAt(i);
	}

	public int getCartesAPiocher()
	{
		return cartesAPiocher;
	}

	public Carte getDerniereCarte()
	{
		// Requires a non-empty pile.
		return (Carte)cartes.lastElement();
	}

	public int getNbCartes()
	{
		return cartes.size();
	}

	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		if(cartes.size()>0)
		{
			((Carte)cartes.lastElement()).drawCouleur(g);
			// The image is looked up by toString, so every laid card's name must be a key in
			// Carte.images.
			ImageIcon image= (ImageIcon)Carte.images.get(cartes.lastElement().toString());
			if (!g.drawImage(image.getImage(),25,25,90,150,null))
			{
				int status = image.getImageLoadStatus();
				switch(status)
				{
					case MediaTracker.COMPLETE : 
						System.out.println("Erruer complet");
						break;
					case MediaTracker.ERRORED : 
						System.out.println("Erruer erreur");
						break;
					case MediaTracker.ABORTED : 
						System.out.println("Erruer aborted");
						break;
					case MediaTracker.LOADING : 
						System.out.println("Erruer load");
						break;
					default : 
						System.out.println("Erruer default");
						break;
				}
			}
		}
	}

	public void vider()
	{
		cartes.clear();
		cartesAPiocher=0;
	}
}
