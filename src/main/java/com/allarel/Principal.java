/*
 * Plays a picture puzzle on libGDX: each render updates and then draws either the level menu or,
 * while _picture is set, the level. StartLevel loads and shuffles a level. UpdateLevel turns
 * released taps into swaps and, once every piece is home, saves the furthest level to a local
 * file, tells the host and returns to the menu through EndLevel. create must run before resize,
 * which uses its batch.
 */
package com.allarel;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;

/**
 * The game: the level menu, and each level's picture as a 3x3 puzzle whose pieces swap two by two.
 */
public class Principal implements ApplicationListener {
	IActivityRequestHandler _handler;
	/**
	 * MaxLevelReached as decimal text, read in create and rewritten on each solve.
	 */
	String _fileName;

	SpriteBatch _batch;
	TextureAtlas _atlas;
	SelectLevelMenu _menu;

	// The level being played; null while the menu shows.
	Texture _picture = null;
	int _level = 0;
	// Piece shown in each cell, row by row from the top; solved when each cell holds its own.
	int [] _pieces = new int[9];
	/**
	 * Cell picked by the first tap, or -1 for none; DrawLevel leaves that cell empty.
	 */
	int _picked = -1;
	/**
	 * Touch state in the previous frame, so a tap counts once, on the frame it is released.
	 */
	boolean _lastTouched = false;
	// Set by BackButtonPressed on Android's UI thread; render acts on it.
	boolean _backToMenu = false;

	public Principal (IActivityRequestHandler handler, String fileName, int countLevels) {
		_handler = handler;
		_fileName = fileName;
		GlobalInfo.CountLevels = countLevels;
	}

	@Override
	public void create () {
		GlobalInfo.ScreenHeight = Gdx.graphics.getHeight();
		FileHandle file = Gdx.files.local(_fileName);
		if(file.exists()) {
			GlobalInfo.MaxLevelReached = Integer.parseInt(file.readString().trim());
		}
		_batch = new SpriteBatch();
		_atlas = new TextureAtlas(Gdx.files.internal("data/locker.atlas"));
		_menu = new SelectLevelMenu(_atlas);
		_menu.Reset();
	}

	@Override
	public void resize (int width, int height) {
		GlobalInfo.ScreenHeight = height;
		_batch.getProjectionMatrix().setToOrtho2D(0, 0, width, height);
	}

	String LevelPath () {
		// Levels count from 0 and files from 1: level 0 loads data/levels/level1.jpg.
		return "data/levels/level" + (_level + 1) + ".jpg";
	}

	void StartLevel (int level) {
		_level = level;
		_picture = new Texture(Gdx.files.internal(LevelPath()));
		for(int i = 0; i < 9; i++) {
			_pieces[i] = i;
		}
		// A full Fisher-Yates shuffle, repeated whenever it leaves all nine pieces in place, so no
		// level starts solved.
		while(IsSolved()) {
			for(int i = 8; i > 0; i--) {
				Swap(i, MathUtils.random(i));
			}
		}
		_picked = -1;
	}

	void EndLevel () {
		_picture.dispose();
		_picture = null;
		_menu.Reset();
	}

	void Swap (int a, int b) {
		int piece = _pieces[a];
		_pieces[a] = _pieces[b];
		_pieces[b] = piece;
	}

	boolean IsSolved () {
		for(int i = 0; i < 9; i++) {
			if(_pieces[i] != i) {
				return false;
			}
		}
		return true;
	}

	// A released tap picks a cell; a second one swaps the two pieces.
	void UpdateLevel () {
		boolean touched = Gdx.input.isTouched();
		if(!touched && _lastTouched) {
			// Cells are 160x266 px of the picture, and input y counts from the top, like the rows:
			// a tap at (250, 500) is column 1, row 1, cell 4.
			int col = Gdx.input.getX() / (GlobalInfo.SizeImgLevelX / 3);
			int row = Gdx.input.getY() / (GlobalInfo.SizeImgLevelY / 3);
			if(col < 3 && row < 3) {
				if(_picked < 0) {
					_picked = row * 3 + col;
				} else {
					// Tapping the picked cell again swaps it with itself, which only clears the
					// pick.
					Swap(_picked, row * 3 + col);
					_picked = -1;
				}
			}
		}
		_lastTouched = touched;

		if(IsSolved()) {
			// Max keeps a replayed earlier level from lowering progress.
			GlobalInfo.MaxLevelReached = Math.max(GlobalInfo.MaxLevelReached, _level + 1);
			Gdx.files.local(_fileName).writeString(Integer.toString(GlobalInfo.MaxLevelReached), false);
			if(_handler != null) {
				_handler.SetWallPaper(LevelPath(), GlobalInfo.SizeImgLevelX, GlobalInfo.SizeImgLevelY);
				_handler.mostrarPublicidad();
			}
			EndLevel();
		}
	}

	void DrawLevel () {
		int w = GlobalInfo.SizeImgLevelX / 3;
		int h = GlobalInfo.SizeImgLevelY / 3;
		for(int i = 0; i < 9; i++) {
			if(i != _picked) {
				// Batch y counts up from the bottom while source y counts down the picture: with h
				// 266 on an 800 px screen, cell 4 showing piece 0 is drawn at (160, 268) from
				// source (0, 0).
				_batch.draw(_picture, (i % 3) * w, GlobalInfo.ScreenHeight - (i / 3 + 1) * h,
					(_pieces[i] % 3) * w, (_pieces[i] / 3) * h, w, h);
			}
		}
	}

	@Override
	public void render () {
		if(_backToMenu) {
			_backToMenu = false;
			// The level may have been solved since the key was pressed
			if(_picture != null) {
				EndLevel();
			}
		}
		if(_picture == null) {
			_menu.Update(Gdx.graphics.getDeltaTime());
			if(_menu.HasSelectedLevel) {
				StartLevel(_menu.SelectedLevel);
			}
		} else {
			UpdateLevel();
		}

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		_batch.begin();
		if(_picture == null) {
			_menu.Draw(_batch);
		} else {
			DrawLevel();
		}
		_batch.end();
	}

	/**
	 * Android's back key: in a level, back to the menu; at the menu, the host closes the game.
	 * False when there is no host to close it.
	 */
	public boolean BackButtonPressed () {
		if(_picture != null) {
			_backToMenu = true;
			return true;
		}
		if(_handler != null) {
			_handler.finalizar();
			return true;
		}
		return false;
	}

	@Override
	public void pause () {
	}

	@Override
	public void resume () {
	}

	@Override
	public void dispose () {
		if(_picture != null) {
			_picture.dispose();
		}
		_menu.DisposeTextures();
		_atlas.dispose();
		_batch.dispose();
	}
}
