/*
 * Shows a scrollable three-column grid of level thumbnails and turns touches into a chosen level.
 * Reset clears the previous choice and loads the thumbnail textures. Update runs each frame and
 * follows a press from touch-down to release: a short vertical drag counts as a tap that picks a
 * level, and a longer one scrolls. Draw renders the thumbnails, offset by the stored scroll plus
 * any drag still in progress, and puts a locker over levels beyond GlobalInfo.MaxLevelReached.
 * Once a reachable level is picked, HasSelectedLevel is set and the textures are freed, so Draw
 * shows nothing until Reset runs again.
 */
package com.allarel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class SelectLevelMenu {

	TextureAtlas _atlas= null;

	TextureAtlas.AtlasRegion _regLocker = null;

	public boolean HasSelectedLevel = false;

	Texture [] _textures = null;
	public int SelectedLevel = 0;

	boolean _inSettings = false;

	int _px = 0;
	int _py = 0;
	boolean _justTouched = false;
	boolean _lastTouched = false;
	boolean _grab = false;
	int _grabX = 0;
	int _grabY = 0;
	int _scrollY = 0;

	BitmapFont _font;

	public SelectLevelMenu (TextureAtlas atlas) {
		_atlas = atlas;
		_regLocker = _atlas.findRegion("locker");

		// The font is created only in debug mode, and Draw uses it only under the same flag.
		if(GlobalInfo.Debug) {
			_font = new BitmapFont();
			_font.setColor(Color.WHITE);
		}
	}

	public void LoadTextures() {
		// Each thumbnail image covers six levels, two rows of three, so 24 levels load four
		// images.
		int cant =  GlobalInfo.CountLevels/6;
		_textures = new Texture[cant];
		for(int i = 0; i< cant;i++) {
			_textures[i] = new Texture(Gdx.files.internal("data/levels/miniatura"+(i+1)+".jpg"));
		}
	}

	public void DisposeTextures() {
		if(_textures != null) {
			for(int i = 0; i< _textures.length;i++) {
				_textures[i].dispose();
			}
		}
		_textures = null;
	}

	public void Reset() {
		HasSelectedLevel = false;

		LoadTextures();
	}

	public void Update(float interval) {
		_px = Gdx.input.getX();
		_py =  Gdx.input.getY();
		_justTouched = Gdx.input.justTouched();
		boolean touched = Gdx.input.isTouched();

		//Toggled on
		if ((touched) && !_lastTouched) {
			_lastTouched = true;
			_grab = true;
			_grabX = _px;
			_grabY = _py;
		}

		//Toggled off
		if (!touched) {
			_lastTouched = false;
			if(_grab) {
				float incY =  GlobalInfo.SizeImgLevelY/3.0f; 
				float incX =  GlobalInfo.SizeImgLevelX/3.0f;

				_grab = false;

				// A short drag counts as a tap on a level, a longer one scrolls
				if(Math.abs(_grabY-_py) <20) {

					// The level index is row times three plus column. For example, with incX=160
					// and incY=100, a tap at x=200, y=250 with _scrollY=120 gives row 3, column 1,
					// which is level 10.
					SelectedLevel = (int)((_grabY+_scrollY)/incY)*3 +(int)(_grabX/incX);

					if(SelectedLevel <= GlobalInfo.MaxLevelReached) {
						HasSelectedLevel = true;
						// Returning here skips the final _lastTouched update, but _lastTouched was
						// already cleared above.
						DisposeTextures();
						return;
					}
				} else {
					_scrollY +=_grabY-_py;
					if(_scrollY < 0) {
						_scrollY = 0;
					}
					// The upper limit is the total grid height minus the screen height. For
					// example, 24 levels at incY=100 give 800, which on an 800-pixel screen leaves
					// nothing to scroll.
					if(_scrollY > GlobalInfo.CountLevels/3 * incY - GlobalInfo.ScreenHeight) {
						_scrollY = (int) (GlobalInfo.CountLevels/3 * incY - GlobalInfo.ScreenHeight);
					}
				}
			}
		}

		_lastTouched = touched;
	}

	void ClearButtons() {
	}

	public void Draw(SpriteBatch spriteBatch) {
		if(_textures != null) {
			int SH = GlobalInfo.ScreenHeight; 

			float incX =  GlobalInfo.SizeImgLevelX/3.0f;
			float incY =  GlobalInfo.SizeImgLevelY/3.0f;

			float Dy = _scrollY;
			float DlockerX = (incX-_regLocker.packedWidth)/2.0f;
			float DlockerY = (incY-_regLocker.packedHeight)/2.0f;

			if(_grab) {
				Dy += _grabY - _py;
			}
			if(Dy > GlobalInfo.CountLevels/3 * incY - GlobalInfo.ScreenHeight) {
				Dy = GlobalInfo.CountLevels/3 * incY - GlobalInfo.ScreenHeight;
			}

			// The lower clamp comes last, so Dy is never negative even when the grid is shorter
			// than the screen.
			if(Dy < 0) {
				Dy = 0;
			}

			for(int i = 0;i<_textures.length;i++) {
				// Drawing y grows upward while touch y grows downward, so image i is placed
				// incY*2*(i+1) below the top edge and then shifted up by Dy.
				spriteBatch.draw(_textures[i],0,SH + Dy - incY*2*(i+1),0,0,GlobalInfo.SizeImgLevelX,(int)incY*2);
			}

			for(int i =0;i<GlobalInfo.CountLevels;i++){
				//Region Locker
				if(i > GlobalInfo.MaxLevelReached) {
					// The locker is centred in the cell at column i%3 and row i/3, using the
					// DlockerX/DlockerY margins.
					spriteBatch.draw(_regLocker,(i%3)* incX + DlockerX,SH + Dy - (i/3 +1)*incY+ DlockerY);
				}

			}

			if(GlobalInfo.Debug) {
				_font.draw(spriteBatch, "X=" + _px + ", Y=" + _py, 0, 100);
			}
		}
	}
}
