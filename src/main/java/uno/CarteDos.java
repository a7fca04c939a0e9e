/*
 * Face-down card shown in place of a hidden hand: it can never be played, ignores clicks and
 * always paints the shared back image blackCard instead of using the image table.
 */
package uno;

import java.awt.Graphics;
import java.awt.MediaTracker;
import java.awt.event.MouseEvent;

public class CarteDos extends Carte
{
	public CarteDos()
	{
		// BLACK with number -1 matches no colored card, and plus 0 adds nothing to the draw count.
		super(BLACK,-1,0);
	}

	public boolean isCoupValide(Carte c,int nbpl)
	{
		return false;
	}
	
	public void jouer()
	{
	}

	/**
	 * Left empty so a click never reaches joueur.choisirCarte, since this card is never given a
	 * joueur.
	 */
	public void mouseClicked(MouseEvent e)
	{
	}

	public void paintComponent(Graphics g)
	{
		if (!g.drawImage(blackCard.getImage(),0,25,90,150,null))
		{
			int status = blackCard.getImageLoadStatus();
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
	
	public String toString()
	{
		return "BlackCard";
	}
}
