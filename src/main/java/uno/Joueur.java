/*
 * Holds one player's hand and turn state and links the card components to Talon and Pioche. A
 * click on a card goes through choisirCarte, which checks the move against the top of the Talon; a
 * click on the Pioche goes through piocher. passerTour hands the turn to adversaire. setAdversaire
 * and setPanel must both be called before the first turn change, because setTrait and passerTour
 * use them.
 */
package uno;

import java.util.Vector;

import javax.swing.JOptionPane;

public class Joueur
{
	/** Empêche de poser ou de passer tant qu'il reste des cartes à piocher */
	private boolean piocher;
	/** Permet pas à un joueur de poser et de repiocher */
	private boolean peutPiocher;
	/** Nom du joueur */
	private String nom;
	/**
	 * Each card in the hand has its joueur set to this player, so its clicks come back here.
	 */
	private Vector cartes;
	private Talon talon;
	private Pioche pioche;
	private Joueur adversaire;
	private CartesPanel panel;
	/**
	 * True during this player's turn; the panel uses it to show card faces and the pass button.
	 */
	private boolean trait;
	private UnoApplet uno;

	public Joueur(String n,Talon t,Pioche p,UnoApplet applet)
	{
		nom=n;
		talon=t;
		piocher=false;
		peutPiocher=true;
		pioche=p;
		trait=false;
		uno=applet;
		cartes=new Vector();
	}

	public void addCarte(Carte c)
	{
		c.setJoueur(this);
		cartes.add(c);
	}

	/**
	 * Ignored while forced draws remain. A legal card goes to the Talon, which runs its jouer and
	 * adds its penalty; the turn then passes unless the hand is now empty.
	 */
	public void choisirCarte(Carte c)
	{
		if(piocher)
			return;

		if(c.isCoupValide(talon.getDerniereCarte(), talon.getCartesAPiocher()))
		{
			talon.addCarte(c);
			cartes.remove(c);
			// Clearing this forbids drawing after laying a card and allows passerTour to proceed.
			peutPiocher=false;

			if(cartes.size()==0)
			{
				JOptionPane.showMessageDialog(null,"Bravo vous avez gagné !","Uno",JOptionPane.INFORMATION_MESSAGE);
				uno.finDePartie();
			}
			else
				passerTour();
		}
	}

	/**
	 * Permet à la panel de connaitre les cartes à afficher
	 */
	public Carte getCarte(int i)
	{
		if(trait)
			return (Carte)cartes.get(i);
		else
			return new CarteDos();
	}

	public int getCartesAPiocher()
	{
		return talon.getCartesAPiocher();
	}

	public int getNombresCartes()
	{
		return cartes.size();
	}

	public boolean getTrait()
	{
		return trait;
	}

	public void passerTour()
	{
		// Passing requires having drawn or laid a card (peutPiocher false) and no forced draw
		// outstanding.
		if(!peutPiocher && !piocher)
		{
			setTrait(false);
			adversaire.setTrait(true);
		}
	}

	/**
	 * Ajoute une carte piochée à la main du joueur
	 */
	public boolean piocher(Carte c)
	{
		if(!peutPiocher)
			return false;

		// Forced draw: each card lowers the Talon counter by one, and piocher stays true until it
		// reaches 0. For example, after a +2 the player clicks the Pioche twice; peutPiocher stays
		// true in between.
		if(talon.getCartesAPiocher()>0)
		{
			cartes.add(c);
			c.setJoueur(this);
			piocher=true;
			talon.cartePiocher();	
			if(talon.getCartesAPiocher()==0)// si on a fini e piocher, on peut poser
				piocher=false;
			panel.misAJour();
			return true;
		}
		else
		{
			// Voluntary draw: one card only, after which the player may pass but may not draw
			// again.
			cartes.add(c);
			c.setJoueur(this);
			panel.misAJour();
			peutPiocher=false;
			return true;
		}
	}

	public void setAdversaire(Joueur adv)
	{
		adversaire=adv;
	}

	public void setPanel(CartesPanel p)
	{
		panel=p;
	}

	public void setTrait(boolean value)
	{
		trait=value;
		panel.misAJour();
		if(trait)
		{
			// The Pioche sends its clicks to whichever player last received the turn.
			pioche.setJoueur(this);
			peutPiocher=true;
		}
	}

	public void vider()
	{
		cartes.clear();
		piocher=false;
	}
}
