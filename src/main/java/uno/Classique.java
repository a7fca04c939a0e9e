/*
 * Numbered colored card that can be laid on a card of the same color or the same number, but never
 * while draws are pending.
 */
package uno;

public class Classique extends Carte
{
	public Classique(int coul,int num)
	{
		super(coul,num,0);
		setToolTipText("Cliquez pour jouer cette carte");
	}

	public Classique(int coul,int num,Joueur j)
	{
		super(coul,num,0,j);
	}

	public int getNumero(){return numero;}

	/**
	 * Example: Rouge5 on Rouge2 gives true by color, on Bleu5 true by number, and with nbpl 2
	 * always false.
	 */
	public boolean isCoupValide(Carte c,int nbpl)
	{
		if(nbpl>0)
			return false;
		if(c.getCouleur()==couleur)
			return true;
		if(c.getNumero()==numero)
			return true;
		return false;
	}

	public void jouer()
	{
	}

	public String toString()
	{
		return colorName[couleur]+numero;
	}
}
