/*
 * The rules the game rests on: which card each card type may be laid on, with or without pending
 * draws, and the colour a wild card takes when its dialog is cancelled.
 */
package uno;

import static org.junit.Assert.*;

import org.junit.Test;

public class ReglesTest
{
	Carte rouge5=new Classique(Carte.RED,5);
	Carte rougePlus2=new Plus2(Carte.RED);
	Carte plus4=new Plus4();

	@Test
	public void classique()
	{
		assertTrue(new Classique(Carte.RED,7).isCoupValide(rouge5,0));
		assertTrue(new Classique(Carte.BLUE,5).isCoupValide(rouge5,0));
		assertFalse(new Classique(Carte.BLUE,7).isCoupValide(rouge5,0));
		assertFalse(new Classique(Carte.RED,7).isCoupValide(rougePlus2,2));
	}

	@Test
	public void plus2()
	{
		assertTrue(new Plus2(Carte.RED).isCoupValide(rouge5,0));
		assertFalse(new Plus2(Carte.BLUE).isCoupValide(rouge5,0));
		assertTrue(new Plus2(Carte.BLUE).isCoupValide(rougePlus2,2));
		assertFalse(new Plus2(Carte.RED).isCoupValide(new Classique(Carte.RED,5),2));
	}

	@Test
	public void plus4EtJoker()
	{
		assertTrue(new Plus4().isCoupValide(rouge5,0));
		assertTrue(new Plus4().isCoupValide(plus4,4));
		assertFalse(new Plus4().isCoupValide(rougePlus2,2));
		assertTrue(new Joker().isCoupValide(rouge5,0));
		assertFalse(new Joker().isCoupValide(plus4,4));
		assertFalse(new CarteDos().isCoupValide(rouge5,0));
	}

	@Test
	public void couleurAnnuleeDonneRouge()
	{
		UnoAppletTest.reponse=null;
		plus4.jouer();
		assertEquals(Carte.RED,plus4.getCouleur());
	}
}
