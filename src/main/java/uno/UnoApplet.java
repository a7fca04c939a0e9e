/*
 * Runs a two-player card game as an applet, with player 1's hand scrolled at the top, player 2's
 * at the bottom and a centre panel built from the shared talon and pioche. The applet lifecycle
 * drives it: init builds the game objects and panels, start links the players and deals, and stop
 * empties every card holder. finDePartie swaps the game panels for a restart button, and
 * nouvellePartie rebuilds all objects before dealing again. Both players hold the same talon,
 * pioche and applet, which is how draws and reshuffles reach them.
 */
package uno;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JScrollPane;

public class UnoApplet extends Applet {
	private JeuPanel jeuPanel;

	private Joueur joueur1;

	private CartesPanel joueur1Panel;

	private Joueur joueur2;

	private CartesPanel joueur2Panel;

	private JButton nouvellePartie;

	private Pioche pioche;

	private JScrollPane scroll1;

	private JScrollPane scroll2;

	private Talon talon;

	/**
	 * Builds a 96-card deck: 80 numbered cards (two per colour for each value 0 to 9), 8 Plus2
	 * (two per colour), 4 Joker and 4 Plus4. Both panels are refreshed after dealing so they show
	 * the new hands.
	 */
	private void creerCartes() {
		Vector cartes = new Vector();
		for (int i = 0; i < 10; i++) {
			cartes.add(new Classique(Carte.BLUE, i));
			cartes.add(new Classique(Carte.BLUE, i));
			cartes.add(new Classique(Carte.RED, i));
			cartes.add(new Classique(Carte.RED, i));
			cartes.add(new Classique(Carte.GREEN, i));
			cartes.add(new Classique(Carte.GREEN, i));
			cartes.add(new Classique(Carte.YELLOW, i));
			cartes.add(new Classique(Carte.YELLOW, i));
		}
		for (int i = 0; i < 2; i++) {
			cartes.add(new Plus2(Carte.BLUE));
			cartes.add(new Plus2(Carte.RED));
			cartes.add(new Plus2(Carte.GREEN));
			cartes.add(new Plus2(Carte.YELLOW));
		}
		for (int i = 0; i < 4; i++) {
			cartes.add(new Joker());
			cartes.add(new Plus4());
		}
		distribuerCartes(cartes);
		joueur1Panel.misAJour();
		joueur2Panel.misAJour();
	}

	public void destroy() {
		removeAll();
	}

	/**
	 * Each pick removes the card it takes from the vector, so no card is dealt twice. With 96
	 * cards this gives 7 to each player, 1 to the talon and 81 to the pioche in random order.
	 */
	private void distribuerCartes(Vector cartes) {
		Random random = new Random();
		for (int i = 0; i < 7; i++) {
			int indice = random.nextInt(cartes.size());
			joueur1.addCarte((Carte) cartes.elementAt(indice));
			cartes.remove(indice);
		}
		for (int i = 0; i < 7; i++) {
			int indice = random.nextInt(cartes.size());
			joueur2.addCarte((Carte) cartes.elementAt(indice));
			cartes.remove(indice);
		}
		talon.addCarte((Carte) cartes.remove(random.nextInt(cartes.size())));
		while (cartes.size() > 0) {
			int indice = random.nextInt(cartes.size());
			pioche.addCarte((Carte) cartes.remove(indice));
		}
	}

	/**
	 * Takes the game panels off the applet and shows only the restart button.
	 */
	public void finDePartie() {
		remove(jeuPanel);
		remove(scroll1);
		remove(scroll2);
		// register the listener only once, the button is reused for every game
		if (nouvellePartie.getActionListeners().length == 0) {
			nouvellePartie.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					nouvellePartie();
				}
			});
		}
		add(nouvellePartie, BorderLayout.PAGE_START);
		validate();
		repaint();
	}

	/**
	 * Builds the objects without dealing; start does the dealing.
	 */
	public void init() {
		setLayout(new BorderLayout());
		talon = new Talon();
		pioche = new Pioche(this);

		joueur1 = new Joueur("Joueur 1", talon, pioche, this);
		joueur2 = new Joueur("joueur 2", talon, pioche, this);
		joueur1Panel = new CartesPanel(joueur1);
		scroll1 = new JScrollPane(joueur1Panel, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// The scroll pane takes its preferred size from the panel's size at this moment.
		scroll1.setPreferredSize(joueur1Panel.getSize());
		add(scroll1, BorderLayout.NORTH);
		joueur2Panel = new CartesPanel(joueur2);
		scroll2 = new JScrollPane(joueur2Panel, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scroll2.setPreferredSize(joueur2Panel.getSize());
		add(scroll2, BorderLayout.SOUTH);
		joueur1.setPanel(joueur1Panel);
		joueur2.setPanel(joueur2Panel);
		jeuPanel = new JeuPanel(talon, pioche);
		add(jeuPanel);
		nouvellePartie = new JButton("Nouvelle Partie");
		nouvellePartie.setPreferredSize(new Dimension(100, 50));
	}

	/**
	 * Everything is created anew rather than emptied, because each Joueur is bound to one talon
	 * and pioche at construction. The panels from the previous game were already removed by
	 * finDePartie.
	 */
	public void nouvellePartie() {
		remove(nouvellePartie);
		talon = new Talon();
		pioche = new Pioche(this);

		joueur1 = new Joueur("Joueur 1", talon, pioche, this);
		joueur2 = new Joueur("joueur 2", talon, pioche, this);
		joueur1Panel = new CartesPanel(joueur1);
		scroll1 = new JScrollPane(joueur1Panel, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scroll1.setPreferredSize(joueur1Panel.getSize());
		add(scroll1, BorderLayout.NORTH);
		joueur2Panel = new CartesPanel(joueur2);
		scroll2 = new JScrollPane(joueur2Panel, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scroll2.setPreferredSize(joueur2Panel.getSize());
		add(scroll2, BorderLayout.SOUTH);
		joueur1.setPanel(joueur1Panel);
		joueur2.setPanel(joueur2Panel);
		jeuPanel = new JeuPanel(talon, pioche);
		add(jeuPanel);
		validate();

		// The same steps as start, run here because the applet lifecycle does not call start
		// again. Joueur 1 always gets the first turn.
		joueur1.setAdversaire(joueur2);
		joueur2.setAdversaire(joueur1);

		joueur1.setTrait(true);
		joueur2.setTrait(false);
		creerCartes();
	}

	/**
	 * Moves talon cards back into the pioche so drawing can go on.
	 */
	public void redistribuer() {
		Random random = new Random();
		// keeps the last card of the talon, moves the others back to the pioche
		while (talon.getNbCartes() > 1) {
			// The bound is the count minus one, so the index falls in 0 to n-2 and the highest
			// index is never chosen. With 4 cards, three picks run before the loop stops.
			int indice = random.nextInt(talon.getNbCartes() - 1);
			pioche.addCarte(talon.delCarte(indice));
		}
	}

	/**
	 * Relies on init having created both players and their panels.
	 */
	public void start() {
		joueur1.setAdversaire(joueur2);
		joueur2.setAdversaire(joueur1);

		joueur1.setTrait(true);
		joueur2.setTrait(false);
		creerCartes();
	}

	/**
	 * Empties both hands, the talon and the pioche so the next start deals into empty holders.
	 */
	public void stop() {
		joueur1.vider();
		joueur2.vider();
		talon.vider();
		pioche.vider();
	}
}
