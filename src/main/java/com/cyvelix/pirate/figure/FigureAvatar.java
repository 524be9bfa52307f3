package com.cyvelix.pirate.figure;

import com.cyvelix.pirate.FrameSwitchSprite;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.battle.Element;
import com.cyvelix.pirate.stage.FigureTable;

/**
 * Avatar tile for one figure id. Without an element the id must be one of the placeholder ids
 * handled by getPlaceholderAvatar. With an element it shows the template portrait under an element
 * frame.
 */
public class FigureAvatar extends org.anddev.andengine.d.c.b implements FigureDrawable {

	private final org.anddev.andengine.d.c.b highlight;

	public FigureAvatar(long figureId){
		this(figureId, null);
	}
	
	public FigureAvatar(long figureId, Element adType) {
		super(0, 0, 126, 126);

		super.c(0f);

		// The portrait is looked up only when an element is given. Placeholder ids never reach the
		// template table here.
		if(adType != null)
		{
			final org.anddev.andengine.d.f.d avatar = new org.anddev.andengine.d.f.d(9, 8, 106, 106, getAvatarTexture(figureId));
			d(avatar);
		}

		// The highlight takes 0.9 of the parent's two values and is offset by half the difference.
		// If both are 126, that gives 113.4 and an offset of 6.3.
		highlight = new org.anddev.andengine.d.c.b(0, 0, h_() * 0.9f, i_() * 0.9f);
		highlight.b(false);
		highlight.a(1f, 1f, 1f, 1);
		highlight.e((h_() - highlight.h_()) / 2f,
				(i_() - highlight.i_()) / 2f);
		d(highlight);

		// No element picks a placeholder by negative id. Otherwise the frame is ad_<element>.png.
		final org.anddev.andengine.opengl.c.e.b box = (adType==null)? getPlaceholderAvatar(figureId):GrandLineApplication.getTextureRegion(getElementName(adType)+".png");
		final org.anddev.andengine.d.f.d marker = new org.anddev.andengine.d.f.d(0, 0, 126, 126, box);

		d(marker);
		
		// Figures with star 6 or more get a ten-frame effect, special_<element>_0.png to _9.png.
		// This needs an element because the element's name is the prefix.
		if(adType != null && getTemplateTable().getStar(figureId) >= 6)
		{
			final String prefix = "special_"+getElementName(adType)+"_";
			final String[] textures = new String[10];
			for (int i = 0; i < textures.length; ++i)
			{
				textures[i] = prefix + i +".png";
			}
			final FrameSwitchSprite frames = new FrameSwitchSprite(161, 151, textures);
			frames.e(-19, -30);
			frames.a(0.1f);
			d(frames);
		}
	}
	
	/**
	 * Elements other than the five listed give null. String concatenation then turns that into
	 * "null".
	 */
	private String getElementName(Element adType){
		String name = null;
		if(adType==Element.FIRE)
			name = "ad_fire";
		else if(adType==Element.WOOD)
			name = "ad_wood";
		else if(adType==Element.WATER)
			name = "ad_water";
		else if(adType==Element.LIGHT)
			name = "ad_light";
		else if(adType==Element.DARK)
			name = "ad_dark";
		
		return name;
	}

	/**
	 * Only ids -1 to -5 are accepted, and any other id throws. Ids -2 and -3 share one texture.
	 */
	private org.anddev.andengine.opengl.c.e.b getPlaceholderAvatar(long figureId) {
		
		String textureName = null;
		
		if(figureId == -1L)
		{
			textureName = "empty_barrack_avatar.png";
		}
		else if(figureId == -3L)
		{
			textureName = "empty_team_avatar.png";
		}
		else if(figureId == -2L)
		{
			textureName = "empty_team_avatar.png";
		}
		else if(figureId == -4L)
		{
			textureName = "lock_avatar.png";
		}
		else if(figureId == -5L)
		{
			textureName = "extend_avatar.png";
		}
		else
		{
			throw new RuntimeException("id error ! id is "+figureId);
		}
		
		return GrandLineApplication.getTextureRegion(textureName);
	}

	/**
	 * Falls back to avatar.png when no a<templateId>.png region is loaded.
	 */
	private org.anddev.andengine.opengl.c.e.b getAvatarTexture(final long figureId) {
		
		long templateId = getTemplateTable().getTemplateId(figureId);

		String avatarName = "a"+templateId+".png";

		if(!GrandLineApplication.getInstance().getTextureLoader()
				.containsTextureRegion(avatarName)) {  //whether figure image exist
			avatarName = "avatar.png";
		} 

		return GrandLineApplication.getTextureRegion(avatarName);
	}

	private FigureTable getTemplateTable() {
		return GrandLineApplication.getInstance().getTableFacade().figureAttributeTable;
	}

	/**
	 * Forwards the color to every child, last to first.
	 */
	@Override
	public void a(float pRed, float pGreen, float pBlue) {
		for(int i = W() - 1; i >= 0; i--) {
			m(i).a(pRed, pGreen, pBlue);
		}
	}

	@Override
	public void a(float pRed, float pGreen, float pBlue,
			float pAlpha) {
		for(int i = W() - 1; i >= 0; i--) {
			m(i).a(pRed, pGreen, pBlue,pAlpha);
		}
	}

	/**
	 * Shows the highlight before attaching the blink sequence.
	 */
	public void startBlink() {
		highlight.b(true);

		highlight.a(new org.anddev.andengine.d.b.j(new org.anddev.andengine.d.b.t(new org.anddev.andengine.d.b.a_2(0.7f, 0.8f , 0.0f),
				new org.anddev.andengine.d.b.a_2(0.7f, 0.0f, 0.8f))));
	}

	/**
	 * Hides the highlight and passes a filter that matches everything.
	 */
	public void stopBlink() {
		highlight.b(false);

		highlight.a(new AcceptAllFilter(this));
	}

	@Override
	public void c(float pAlpha) {
		for(int i = W() - 1; i >= 0; i--) {
			m(i).c(pAlpha);
		}		
	}


}
