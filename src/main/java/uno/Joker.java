/*
 * Wild card with no draw penalty: it fits on any card when no draws are pending, and when laid it
 * asks the user for the color the next card must match.
 */
package uno;

import java.awt.Graphics;

import javax.swing.JOptionPane;

public class Joker extends Carte
{
	public Joker()
	{
		// The color is -1 until jouer sets it; the image is chosen from toString, not from the
		// color.
		super(-1,-1,0);
		setToolTipText("Cliquez pour jouer cette carte");
	}

	public Joker(Joueur j)
	{
		super(-1,-1,0,j);
	}
	
	public void drawCouleur(Graphics g)
	{
		g.drawString("Couleur choisie : "+colorName[couleur],0,10);
	}

	public boolean isCoupValide(Carte c,int nbpl)
	{
		if(nbpl>0)
			return false;
		return true;
	}

	public void jouer()
	{
		String[] list={"Rouge","Vert","Jaune","Bleu"};
		// Cancelling the dialog returns null, which falls back to red.
		String valeur=(String)JOptionPane.showInputDialog(getParent(),"Choississez une couleur : ","Uno",JOptionPane.QUESTION_MESSAGE,null,list,list[0]);
		if(valeur==null)
			couleur=RED;
		else
			if(valeur.compareTo("Rouge")==0)
				couleur=RED;
			else 
				if(valeur.compareTo("Vert")==0)
					couleur=GREEN;
				else 
					if(valeur.compareTo("Jaune")==0)
						couleur=YELLOW;
					else 
						if(valeur.compareTo("Bleu")==0)
							couleur=BLUE;
	}

	public String toString()
	{
		return "Joker";
	}
}
