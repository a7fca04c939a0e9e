/*
 * Wild +4 card: it can be laid whenever no draws are pending, or on another +4 even while draws
 * are pending. Laying it adds four to the Talon count and asks for the next color.
 */
package uno;

import java.awt.Graphics;

import javax.swing.JOptionPane;

public class Plus4 extends Carte
{
	public Plus4()
	{
		super(BLACK,-1,4);
	}

	public Plus4(Joueur j)
	{
		super(BLACK,-1,4,j);
	}

	public void drawCouleur(Graphics g)
	{
		g.drawString("Couleur choisie : "+colorName[couleur],0,15);
	}
	
	public boolean isCoupValide(Carte c,int nbpl)
	{
		// A Plus2 on top has plus 2, so with 2 pending a +4 is refused.
		if(getPlus()==c.getPlus())
			return true;
		if(nbpl==0)
			return true;
		return false;
	}

	public void jouer()
	{
		String[] list={"Rouge","Vert","Jaune","Bleu"};
		String valeur=(String)JOptionPane.showInputDialog(getParent(),"Choississez une couleur : ","Uno",JOptionPane.QUESTION_MESSAGE,null,list,list[0]);
		// Cancelling the dialog returns null, which falls back to red.
		if(valeur==null)
			couleur=RED;
		else
		if(valeur.compareTo("Rouge")==0)
			couleur=RED;
		else if(valeur.compareTo("Vert")==0)
			couleur=GREEN;
		else if(valeur.compareTo("Jaune")==0)
			couleur=YELLOW;
		else if(valeur.compareTo("Bleu")==0)
			couleur=BLUE;			
	}
	
	public String toString()
	{
		return "Noir+4";
	}
}
