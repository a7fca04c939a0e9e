/*
 * Base Swing component for a card. It holds a color index, a number and the count of cards it
 * makes the next player draw, and it paints itself by looking up toString() in the shared image
 * table that the static block fills once. A click forwards the card to its owning Joueur through
 * choisirCarte. Subclasses decide in isCoupValide whether the card can be laid, and define in
 * jouer its effect, which Talon triggers when the card is laid.
 */
package uno;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.MediaTracker;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

public abstract class Carte extends JComponent
implements MouseListener
{
	/**
	 * For colored cards this indexes colorName (0 to 3); BLACK is 4 and Joker starts at -1, both
	 * outside that array.
	 */
	protected int couleur;
	protected int plus; //nb de cartes à piocher
	protected int numero;
	protected Joueur joueur;

	/**
	 * The order matches the color constants: GREEN=0 is "Vert", BLUE=1 "Bleu", YELLOW=2 "Jaune",
	 * RED=3 "Rouge". Subclasses build image keys from this array, so reordering it breaks image
	 * lookups.
	 */
	public static final String colorName[]={"Vert","Bleu","Jaune","Rouge"};
	public static int RED=3;
	public static int GREEN=0;
	public static int BLUE=1;
	public static int YELLOW=2;
	public static int BLACK=4;

	/**
	 * Keys are the strings that toString() returns, e.g. "Bleu"+7 gives "Bleu7"; the static block
	 * fills it when the class loads.
	 */
	public static final Hashtable images=new Hashtable();
	public static final int width = 150;
	public static final int height = 90;
	public static final ImageIcon blackCard = new ImageIcon(Carte.class.getResource("/images/Uno.gif"));
	
	private Dimension size=new Dimension(115,175);

	/**
	 * Only this constructor registers the card as its own mouse listener; the owner is attached
	 * afterwards through setJoueur, as Joueur.addCarte does.
	 */
	public Carte(int coul,int num,int p)
	{
		super();
		setPreferredSize(size);
		couleur=coul;
		numero=num;
		plus=p;
		joueur=null;
		addMouseListener(this);
	}

	/**
	 * This constructor adds no mouse listener, so clicks on a card built this way never reach
	 * mouseClicked.
	 */
	public Carte(int coul,int num,int p,Joueur j)
	{
		super();
		setPreferredSize(size);
		couleur=coul;
		numero=num;
		plus=p;
		joueur=j;
	}

	public void drawCouleur(Graphics g)
	{}

	public int getCouleur(){return couleur;}
	public int getNumero(){return numero;}
	public int getPlus(){return plus;}


	/**
	 * Precondition: joueur must be set, which holds once Joueur.addCarte or Joueur.piocher has
	 * taken the card.
	 */
	public void mouseClicked(MouseEvent e)
	{
		joueur.choisirCarte(this);
	}

	public void mouseEntered(MouseEvent e)
	{}

	public void mouseExited(MouseEvent e)
	{}

	public void mousePressed(MouseEvent e)
	{}

	public void mouseReleased(MouseEvent e)
	{}

	public abstract void jouer();
	public abstract boolean isCoupValide(Carte c,int nbpl);
	public abstract String toString();

	public	void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		// A card whose toString has no entry in images, such as CarteDos with "BlackCard", paints
		// nothing here.
		ImageIcon image = (ImageIcon)images.get(toString());
		if(image!=null)
		{				
			// drawImage returns false while the image is not fully available; the load status is
			// only printed.
			if (!g.drawImage(image.getImage(),0,25,90,150,null))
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

	public void setJoueur(Joueur j)
	{
		joueur=j;
	}

	/**
	 * Loads the digits 0 to 9 in each of the four colors, then the four +2 cards, the +4 and the
	 * joker, 46 entries in all; each key must equal the matching subclass's toString.
	 */
	static
	{
		int i;

		for(i=0;i<10;i++)
		{
			images.put("Bleu"+i,new ImageIcon(Carte.class.getResource("/images/Bleu"+i+".gif")));
			images.put("Jaune"+i,new ImageIcon(Carte.class.getResource("/images/Jaune"+i+".gif")));
			images.put("Rouge"+i,new ImageIcon(Carte.class.getResource("/images/Rouge"+i+".gif")));
			images.put("Vert"+i,new ImageIcon(Carte.class.getResource("/images/Vert"+i+".gif")));
		}
		images.put("Bleu+2",new ImageIcon(Carte.class.getResource("/images/Bleu+2.gif")));
		images.put("Jaune+2",new ImageIcon(Carte.class.getResource("/images/Jaune+2.gif")));
		images.put("Rouge+2",new ImageIcon(Carte.class.getResource("/images/Rouge+2.gif")));
		images.put("Vert+2",new ImageIcon(Carte.class.getResource("/images/Vert+2.gif")));
		images.put("Noir+4",new ImageIcon(Carte.class.getResource("/images/Noir+4.gif")));
		images.put("Joker",new ImageIcon(Carte.class.getResource("/images/NoirChangeCouleur.gif")));
	}
}
