/*
 * Draw pile component. A click offers the pile's last card to the current player and removes it
 * from the pile only if the player accepts it. When the pile becomes empty, the applet's
 * redistribuer is called. Its joueur is set by Joueur.setTrait, which must happen before the first
 * click.
 */
package uno;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.MediaTracker;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JComponent;

public class Pioche extends JComponent
implements MouseListener
{
	private Vector cartes;
	private UnoApplet uno;
	private Joueur joueur;

	Pioche(UnoApplet u)
	{
		super();
		setPreferredSize(new Dimension(115,175)); //25 px de marge avant la carte
		cartes=new Vector();
		uno=u;
		addMouseListener(this);
		setToolTipText("Cliquez pour piocher une carte");
	}

	public void addCarte(Carte c)
	{
		// A card in the pile belongs to no player until it is drawn.
		c.setJoueur(null);
		cartes.add(c);
	}

	/**
	 * Returns c if it was in the pile, otherwise null.
	 */
	public Carte delCarte(Carte c)
	{
		if(cartes.remove(c))
			return c;
		else
			return null;
	}

	public Carte getCarte(int i)
	{
		return (Carte)cartes.elementAt(i);
	}

	public int getNbCartes()
	{
		return cartes.size();
	}
	
	public void mouseClicked(MouseEvent e)
	{
		Carte c;
		if(cartes.size()==0)
			return;
		// The top of the pile is the last element; lastElement requires a non-empty pile.
		c=(Carte)cartes.lastElement();
		// piocher returns false when the player may not draw, and the card then stays in the pile.
		if(joueur.piocher(c))
		{
			cartes.remove(c);
			if(cartes.size()==0)
				uno.redistribuer();
		}
	}

	public void mouseEntered(MouseEvent e)
	{}

	public void mouseExited(MouseEvent e)
	{}

	public void mousePressed(MouseEvent e)
	{}

	public void mouseReleased(MouseEvent e)
	{}

	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		// The back image is drawn at an x offset of 25, and only while cards remain, so an empty
		// pile shows nothing.
		if(cartes.size()>0)
			if (!g.drawImage(Carte.blackCard.getImage(),25,25,90,150,null))
			{
				int status = Carte.blackCard.getImageLoadStatus();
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

	public void setJoueur(Joueur j)
	{
		joueur=j;
	}

	public void vider()
	{
		cartes.clear();
	}
}
