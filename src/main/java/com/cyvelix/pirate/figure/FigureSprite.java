package com.cyvelix.pirate.figure;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.stage.FigureTable;

import org.anddev.game.TextureLoader;

public class FigureSprite extends org.anddev.andengine.d.f.d implements IdentifiedFigure {
	
	/**
	 * Read once at class load, so the resource store must be ready before the first FigureSprite.
	 */
	private final static FigureTable figureTable = GrandLineApplication.getInstance().getTableFacade().figureAttributeTable;

	private final long figureId;
	private final long templateId;
	private final String imageName;
	private final FigureTemplate template;

	/**
	 * Uses <templateId>.png if loaded, else figure.png. imageName repeats the same check and must
	 * stay in step with it.
	 */
	public FigureSprite(final long figureId) {
		super(0, 0, GrandLineApplication.getInstance().getTextureLoader().containsTextureRegion(toTemplateId(figureId)+".png")? 
				GrandLineApplication.getTextureRegion(toTemplateId(figureId)+".png") : GrandLineApplication.getTextureRegion("figure.png"));
		
		this.figureId = figureId;
		this.templateId = toTemplateId(figureId);
		
		imageName = GrandLineApplication.getInstance().getTextureLoader().containsTextureRegion(templateId+".png")?
                templateId+".png" : "figure.png";
        
        template = new FigureTemplate(figureId);
		
	}
	
	private static long toTemplateId(long figureId)
	{
		return figureTable.getTemplateId(figureId);
	}
	
	/**
	 * Unloads the region named imageName from the given loader.
	 */
	public void applyImage(final TextureLoader textureLoader) {
		
		textureLoader.unloadTextureRegion(imageName);
	}
	
	@Override
	public long getTemplateId()
	{
		return templateId;
	}
}
