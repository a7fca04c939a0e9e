/*
 * One test per game feature, run on an UnoApplet joined by init and start as the applet viewer
 * does. Clicks go through the event queue to the game's own listeners, and a daemon thread answers
 * every JOptionPane the game shows with reponse, keeping its message in messages.
 */
package uno;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

public class UnoAppletTest
{
	/** Valeur choisie dans les dialogues, null pour annuler */
	static volatile Object reponse="Rouge";
	/**
	 * Shared with ReglesTest, which sets reponse to null to cancel the colour dialog. A Vector is
	 * synchronized, so messages can be filled by the answering thread while the test thread reads
	 * lastElement.
	 */
	static Vector messages=new Vector();

	/**
	 * Runs once when the class loads, so a single answering thread serves every test in both test
	 * classes.
	 */
	static
	{
		Thread repondeur=new Thread()
		{
			public void run()
			{
				JOptionPane dernier=null;
				while(true)
				{
					// Polls every window each 20 ms. The first showing JDialog that is not the one
					// already answered is taken as a new dialog to answer.
					for(Window w:Window.getWindows())
						if(w instanceof JDialog && w.isShowing())
						{
							final JOptionPane pane=(JOptionPane)((JDialog)w).getContentPane().getComponent(0);
							// The answered dialog stays showing until the event thread handles
							// setValue. Skipping it keeps it from being logged or answered twice
							// in the meantime.
							if(pane==dernier)
								continue;
							dernier=pane;
							messages.add(pane.getMessage());
							// Reads reponse once, so a later change by a test cannot alter the
							// answer to this dialog.
							final Object valeur=reponse;
							// The option pane is changed on the event thread. A JOptionPane dialog
							// closes when its value is set, which lets the modal call inside the
							// game return.
							SwingUtilities.invokeLater(new Runnable()
							{
								public void run()
								{
									// For a cancel, only the value is set, so an input dialog
									// returns null. In couleurAnnuleeDonneRouge that null must
									// give red.
									if(valeur!=null)
										pane.setInputValue(valeur);
									pane.setValue(valeur==null?JOptionPane.CANCEL_OPTION:JOptionPane.OK_OPTION);
								}
							});
						}
					try
					{
						Thread.sleep(20);
					}
					catch(InterruptedException e)
					{
						return;
					}
				}
			}
		};
		// As a daemon, the endless loop does not keep the JVM alive after the tests end.
		repondeur.setDaemon(true);
		repondeur.start();
	}

	UnoApplet uno;
	Joueur joueur1;
	Joueur joueur2;
	Talon talon;
	Pioche pioche;

	/**
	 * getDeclaredField only looks in the object's runtime class. A field declared in a superclass
	 * or missing throws NoSuchFieldException and fails the test.
	 */
	static Object lire(Object o,String nom) throws Exception
	{
		Field f=o.getClass().getDeclaredField(nom);
		f.setAccessible(true);
		return f.get(o);
	}

	/** Relit les objets de la partie en cours, que nouvellePartie remplace */
	void relire() throws Exception
	{
		joueur1=(Joueur)lire(uno,"joueur1");
		joueur2=(Joueur)lire(uno,"joueur2");
		talon=(Talon)lire(uno,"talon");
		pioche=(Pioche)lire(uno,"pioche");
	}

	@Before
	public void demarrer() throws Exception
	{
		// jokerImposeLaCouleurChoisie changes reponse, so it is reset here and later tests still
		// answer "Rouge". Each test also gets a fresh applet.
		reponse="Rouge";
		messages.clear();
		uno=new UnoApplet();
		uno.init();
		uno.start();
		relire();
	}

	/** Annule la pénalité d'une première carte +2 ou +4 et pose c sur le talon */
	void poserSurTalon(Carte c)
	{
		// The loop ends only if each cartePiocher call lowers getCartesAPiocher. Afterwards c is
		// on top with no pending draws.
		while(talon.getCartesAPiocher()>0)
			talon.cartePiocher();
		talon.addCarte(c);
	}

	static void donner(Joueur j,Carte[] main)
	{
		// The hand is emptied first and filled in array order, so getCarte(0) is main[0].
		j.vider();
		for(int i=0;i<main.length;i++)
			j.addCarte(main[i]);
	}

	static void cliquer(final Component c) throws Exception
	{
		// invokeAndWait runs the game's listener on the event thread and waits for it. If the
		// listener opens a modal dialog, the call returns only after the answering thread closes
		// it, so the assertions see the finished move.
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				if(c instanceof AbstractButton)
					((AbstractButton)c).doClick();
				else
					c.dispatchEvent(new MouseEvent(c,MouseEvent.MOUSE_CLICKED,0,0,1,1,1,false));
			}
		});
	}

	/** Textes des labels et boutons affichés dans c */
	static String textes(Container c)
	{
		// Depth first, each label or button text followed by "|". A JButton is also a Container,
		// so its children are scanned too.
		String s="";
		for(Component f:c.getComponents())
		{
			if(f instanceof JLabel)
				s+=((JLabel)f).getText()+"|";
			if(f instanceof JButton)
				s+=((JButton)f).getText()+"|";
			if(f instanceof Container)
				s+=textes((Container)f);
		}
		return s;
	}

	@Test
	public void demarrageDistribue96Cartes() throws Exception
	{
		// 7 + 7 in the hands, 1 on the talon and 81 in the pioche make 96. They split into 80
		// Classique, 8 Plus2, 4 Joker and 4 of any other type.
		assertEquals(7,joueur1.getNombresCartes());
		assertEquals(7,joueur2.getNombresCartes());
		Vector toutes=new Vector((Vector)lire(joueur1,"cartes"));
		toutes.addAll((Vector)lire(joueur2,"cartes"));
		assertEquals(1,talon.getNbCartes());
		toutes.add(talon.getDerniereCarte());
		assertEquals(81,pioche.getNbCartes());
		for(int i=0;i<81;i++)
			toutes.add(pioche.getCarte(i));
		int[] nb=new int[4];
		for(Object c:toutes)
			nb[c instanceof Classique?0:c instanceof Plus2?1:c instanceof Joker?2:3]++;
		assertArrayEquals(new int[]{80,8,4,4},nb);

		assertTrue(joueur1.getTrait());
		assertFalse(joueur2.getTrait());
		// The opponent's hand is shown as card backs, and its panel shows no text.
		assertTrue(joueur2.getCarte(0) instanceof CarteDos);
		String panel1=textes((Container)lire(uno,"joueur1Panel"));
		assertTrue(panel1.contains("Cartes à piocher : "+talon.getCartesAPiocher()+"|Passer son tour|"));
		assertEquals("",textes((Container)lire(uno,"joueur2Panel")));
	}

	@Test
	public void poserUneCarte() throws Exception
	{
		poserSurTalon(new Classique(Carte.RED,5));
		Carte bleu3=new Classique(Carte.BLUE,3);
		Carte rouge7=new Classique(Carte.RED,7);
		donner(joueur1,new Carte[]{bleu3,rouge7});
		// Blue 3 on red 5 is refused, so the hand and the turn do not change. Red 7 then matches
		// the colour.
		cliquer(bleu3);
		assertEquals(2,joueur1.getNombresCartes());
		assertTrue(joueur1.getTrait());
		cliquer(rouge7);
		assertSame(rouge7,talon.getDerniereCarte());
		assertEquals(1,joueur1.getNombresCartes());
		assertFalse(joueur1.getTrait());
		assertTrue(joueur2.getTrait());
		assertTrue(joueur1.getCarte(0) instanceof CarteDos);
	}

	@Test
	public void piocherUneSeuleFois() throws Exception
	{
		poserSurTalon(new Classique(Carte.RED,5));
		// Index 80 is the last of 81 cards. The card drawn ends up at index 7 of the 8-card hand.
		Carte dessus=pioche.getCarte(80);
		cliquer(pioche);
		assertEquals(8,joueur1.getNombresCartes());
		assertSame(dessus,joueur1.getCarte(7));
		// A second draw in the same turn is ignored: still 8 cards, 80 left in the pioche.
		cliquer(pioche);
		assertEquals(8,joueur1.getNombresCartes());
		assertEquals(80,pioche.getNbCartes());
	}

	@Test
	public void passerApresAvoirPioche() throws Exception
	{
		poserSurTalon(new Classique(Carte.RED,5));
		JButton passer=(JButton)lire(lire(uno,"joueur1Panel"),"passer");
		// Passing before drawing is refused.
		cliquer(passer);
		assertTrue(joueur1.getTrait());
		cliquer(pioche);
		cliquer(passer);
		assertFalse(joueur1.getTrait());
		assertTrue(joueur2.getTrait());
	}

	@Test
	public void penalitesCumuleesEtPiochees() throws Exception
	{
		poserSurTalon(new Classique(Carte.RED,5));
		Carte bleu1=new Classique(Carte.BLUE,1);
		Carte vertPlus2=new Plus2(Carte.GREEN);
		donner(joueur1,new Carte[]{new Plus2(Carte.RED),bleu1,vertPlus2});
		donner(joueur2,new Carte[]{new Plus2(Carte.BLUE),new Classique(Carte.GREEN,2)});
		// Red +2 sets 2 pending and blue +2 stacks it to 4, giving the turn back to joueur1.
		cliquer(joueur1.getCarte(0));
		assertEquals(2,talon.getCartesAPiocher());
		cliquer(joueur2.getCarte(0));
		assertEquals(4,talon.getCartesAPiocher());
		assertTrue(joueur1.getTrait());

		Container panel1=(Container)lire(uno,"joueur1Panel");
		// While draws are pending, bleu1 and passing are both refused, so the hand stays at 2.
		cliquer(bleu1);
		cliquer((JButton)lire(panel1,"passer"));
		assertEquals(2,joueur1.getNombresCartes());
		assertTrue(joueur1.getTrait());
		// One draw gives 4 - 1 = 3 pending, and vertPlus2 is then refused. Three more draws give 0
		// pending and 3 + 3 = 6 cards, after which bleu1 matches the blue +2.
		cliquer(pioche);
		assertTrue(textes(panel1).contains("Cartes à piocher : 3|"));
		cliquer(vertPlus2);
		assertEquals(3,joueur1.getNombresCartes());
		for(int i=0;i<3;i++)
			cliquer(pioche);
		assertEquals(0,talon.getCartesAPiocher());
		assertEquals(6,joueur1.getNombresCartes());
		cliquer(bleu1);
		assertSame(bleu1,talon.getDerniereCarte());
	}

	@Test
	public void jokerImposeLaCouleurChoisie() throws Exception
	{
		poserSurTalon(new Classique(Carte.RED,5));
		Carte joker=new Joker();
		donner(joueur1,new Carte[]{joker,new Classique(Carte.RED,2)});
		Carte rouge9=new Classique(Carte.RED,9);
		Carte vert9=new Classique(Carte.GREEN,9);
		donner(joueur2,new Carte[]{rouge9,vert9,new Classique(Carte.RED,1)});
		reponse="Vert";
		cliquer(joker);
		// The joker takes the green answered in its dialog, so red 9 is refused and green 9 is
		// accepted.
		assertEquals("Choississez une couleur : ",messages.lastElement());
		assertEquals(Carte.GREEN,joker.getCouleur());
		cliquer(rouge9);
		assertSame(joker,talon.getDerniereCarte());
		cliquer(vert9);
		assertSame(vert9,talon.getDerniereCarte());
	}

	@Test
	public void derniereCarteGagne() throws Exception
	{
		poserSurTalon(new Classique(Carte.RED,5));
		donner(joueur1,new Carte[]{new Classique(Carte.RED,7)});
		cliquer(joueur1.getCarte(0));
		assertEquals("Bravo vous avez gagné !",messages.lastElement());
		// After the win message, only the "Nouvelle Partie" button is left in the applet.
		assertEquals(1,uno.getComponentCount());
		assertEquals("Nouvelle Partie",((JButton)uno.getComponent(0)).getText());
	}

	@Test
	public void nouvellePartieRedistribue() throws Exception
	{
		uno.finDePartie();
		cliquer(uno.getComponent(0));
		// The new game replaces the player, talon and pioche objects, so they are read again.
		relire();
		assertEquals(3,uno.getComponentCount());
		assertEquals(7,joueur1.getNombresCartes());
		assertEquals(7,joueur2.getNombresCartes());
		assertEquals(81,pioche.getNbCartes());
		assertTrue(joueur1.getTrait());
		cliquer(pioche);
		assertEquals(8,joueur1.getNombresCartes());
	}

	@Test
	public void piocheVideeRepriseDuTalon() throws Exception
	{
		// The talon holds its first card plus three red ones, and the pioche is cut down to one
		// card. Drawing that card leaves only the top card on the talon and moves the other 3 into
		// the pioche.
		for(int i=0;i<3;i++)
			poserSurTalon(new Classique(Carte.RED,i));
		Carte dessus=talon.getDerniereCarte();
		while(pioche.getNbCartes()>1)
			pioche.delCarte(pioche.getCarte(0));
		cliquer(pioche);
		assertEquals(8,joueur1.getNombresCartes());
		assertEquals(1,talon.getNbCartes());
		assertSame(dessus,talon.getDerniereCarte());
		assertEquals(3,pioche.getNbCartes());
	}

	@Test
	public void fermetureVideLeJeu() throws Exception
	{
		// Un arrêt pendant une pénalité ne la reporte pas sur la partie relancée
		poserSurTalon(new Plus2(Carte.RED));
		cliquer(pioche);
		// The same objects are kept, with no relire, across stop and start. Play still works on
		// them afterwards.
		uno.stop();
		uno.start();
		assertEquals(talon.getDerniereCarte().getPlus(),talon.getCartesAPiocher());
		poserSurTalon(new Classique(Carte.RED,5));
		Carte rouge7=new Classique(Carte.RED,7);
		joueur1.addCarte(rouge7);
		cliquer(rouge7);
		assertSame(rouge7,talon.getDerniereCarte());

		// Same order as UnoFrame's window close. Afterwards every hand and pile is empty and no
		// components are left.
		uno.stop();
		uno.destroy();
		assertEquals(0,joueur1.getNombresCartes());
		assertEquals(0,joueur2.getNombresCartes());
		assertEquals(0,talon.getNbCartes());
		assertEquals(0,pioche.getNbCartes());
		assertEquals(0,uno.getComponentCount());
	}
}
