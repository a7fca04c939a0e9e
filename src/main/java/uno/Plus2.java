/*
 * Colored +2 card: it fits on the same color when no draws are pending, or on any card with the
 * same draw count even while draws are pending.
 */
package uno;

public class Plus2 extends Carte
{
	public Plus2(int coul)
	{
		super(coul,-1,2);
		setToolTipText("Cliquez pour jouer cette carte");
	}

	public Plus2(int coul,Joueur j)
	{
		super(coul,-1,2,j);
	}

	/**
	 * Example: Bleu+2 on Rouge+2 with 2 pending gives true by plus; on Bleu7 with 0 pending it
	 * gives true by color.
	 */
	public boolean isCoupValide(Carte c,int nbpl)
	{
		if(getCouleur()==c.getCouleur()&&nbpl==0)
			return true;
		if(getPlus()==c.getPlus())
			return true;
		return false;
	}

	public void jouer()
	{
	}

	public String toString()
	{
		return colorName[couleur]+"+2";
	}
}
