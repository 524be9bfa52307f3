/*
 * Builds a layer with a fixed width and lays out two frames in it. A figure frame sits at its
 * origin, and a combine result frame is placed from the layer's size. Callers then update gold and
 * experience progress on the result frame.
 */
package com.cyvelix.pirate.battle.figure;

import com.cyvelix.pirate.hero.stats.LevelledStats;
import com.cyvelix.pirate.ui.figure.FirstFigureFrame;
import org.anddev.andengine.d.a_2;

public class FigureLayer extends a_2 {
	
	private final FirstFigureFrame font;
	private final CombineResultFrame figureSprite;
	
	public FigureLayer(LevelledStats targetFigure){
		this(targetFigure, null);
	}
	
	public FigureLayer(LevelledStats targetFigure, CombineResultType result){
		
		// The font frame is created before layout runs, because layout calls getHeight, which
		// reads from this frame.
		this.font = new FirstFigureFrame(targetFigure, "base_figure_font.png");
		
		this.figureSprite = new CombineResultFrame(
				targetFigure.isMaxLevel(), 
				targetFigure.getExp(), 
				targetFigure.getExpToNextLevel(), result);
		
		layout();
		
	}
	
	private void layout(){
		
		// The position is getWidth() less figureSprite.h_(), and getHeight() less
		// figureSprite.i_(). With the fixed width of 758, an h_() of 200 puts the frame at x =
		// 558.
		this.figureSprite.e(
				this.getWidth() - this.figureSprite.h_(), 
				this.getHeight() - this.figureSprite.i_());
		this.d(this.figureSprite);
		
		font.e(0, 0);
		this.d(font);
		
	}
	
	public void setGold(long gold){
		this.figureSprite.setGoldNumber(gold);
	}
	
	public void setProgress(long currentExp, long levelupExp){
		// The figure frame is refreshed first, and then the new progress goes to the result frame.
		clearFont();
		this.figureSprite.setExpProgress(currentExp, levelupExp);
	}
	
	public void clearFont(){
		this.font.refreshInfo();
	}
	
	public CombineResultFrame getFigureSprite(){
		return this.figureSprite;
	}
	
	public float getWidth() {
		return 758.0F;
	}

	public float getHeight() {
		
		
		return this.font.i_(); 
	}


}
