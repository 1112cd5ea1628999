/*
 * Drives Principal frame by frame on headless libGDX, each render reading whatever touch the
 * mocked Input returns. Each test starts with the progress file deleted and MaxLevelReached at 0,
 * since both outlive a game, and with a fresh game sized 480x800. The helpers turn taps, drags and
 * whole solves into pressed-then-released frame pairs, the way Principal reads a tap.
 */
package com.allarel;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

import java.nio.IntBuffer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.files.FileHandle;
import org.mockito.stubbing.Answer;

/**
 * The game as its hosts run it, frame by frame, on headless libGDX with a mocked GL and input.
 */
public class PrincipalTest {
	static final String FILE = "target/progress-test.dat";

	IActivityRequestHandler handler = mock(IActivityRequestHandler.class);
	Input input;
	Principal game;

	@BeforeClass
	public static void startLibGdx () {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// A negative rate keeps the backend from running frames itself, so render runs only when a
		// test calls it.
		config.updatesPerSecond = -1;
		new HeadlessApplication(new ApplicationAdapter() {}, config);
		GL20 gl = mock(GL20.class);
		when(gl.glGenTexture()).thenReturn(1);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		// Writes 1 into the status buffer, so SpriteBatch's shader compiles and links.
		Answer<Void> succeeded = call -> { call.getArgument(2, IntBuffer.class).put(0, 1); return null; };
		doAnswer(succeeded).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(succeeded).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;
	}

	@Before
	public void start () {
		progress().delete();
		GlobalInfo.MaxLevelReached = 0;
		input = Gdx.input = mock(Input.class);
		game = start(handler);
	}

	Principal start (IActivityRequestHandler host) {
		Principal principal = new Principal(host, FILE, 24);
		principal.create();
		// Sets ScreenHeight to 800 and the projection to match the 480x800 picture.
		principal.resize(480, 800);
		principal.render();
		return principal;
	}

	FileHandle progress () {
		return Gdx.files.local(FILE);
	}

	void touch (boolean down, int x, int y) {
		when(input.isTouched()).thenReturn(down);
		when(input.getX()).thenReturn(x);
		when(input.getY()).thenReturn(y);
		game.render();
	}

	void drag (int fromY, int toY) {
		touch(true, 240, fromY);
		touch(false, 240, toY);
	}

	void tap (int x, int y) {
		touch(true, x, y);
		touch(false, x, y);
	}

	void tapCell (int cell) {
		// Taps the middle of a cell: with 160x266 cells, cell 4 is at (240, 399).
		tap(80 + 160 * (cell % 3), 133 + 266 * (cell / 3));
	}

	/**
	 * Moves each piece home in turn, two taps per swap: pieces 2,0,1 become 0,2,1 and then 0,1,2.
	 */
	void solve () {
		for(int cell = 0; cell < 9; cell++) {
			for(int other = cell + 1; other < 9; other++) {
				if(game._pieces[other] == cell) {
					tapCell(cell);
					tapCell(other);
				}
			}
		}
	}

	@Test
	public void menuSelectsOnlyUnlockedLevelsAndScrollsWithinItsRows () {
		// This spot opens level 1 once level 0 is solved; before that, nothing opens.
		tap(240, 100);
		assertNull(game._picture);

		// Each drag moves 600 px, so three would reach 1800 without the stop at the last row.
		for(int i = 0; i < 3; i++) {
			drag(700, 100);
		}
		// Eight rows of 266.67 px below an 800 px screen
		assertEquals(1333, game._menu._scrollY);
		for(int i = 0; i < 3; i++) {
			drag(100, 700);
		}
		assertEquals(0, game._menu._scrollY);

		tap(80, 100);
		assertNotNull(game._picture);
		assertEquals(0, game._level);
	}

	@Test
	public void solvingALevelUnlocksTheNextSavesItAndAsksForItsWallpaper () {
		tap(80, 100);
		assertFalse(game.IsSolved());
		solve();

		assertNull(game._picture);
		assertEquals(1, GlobalInfo.MaxLevelReached);
		assertEquals("1", progress().readString());
		verify(handler).SetWallPaper("data/levels/level1.jpg", 480, 800);
		verify(handler).mostrarPublicidad();

		tap(240, 100);
		assertEquals(1, game._level);
	}

	@Test
	public void progressIsReadAtStartAndAnEarlierLevelDoesNotLowerIt () {
		progress().writeString("5", false);
		// A new game reads the file in create.
		game = start(handler);
		assertEquals(5, GlobalInfo.MaxLevelReached);

		tap(80, 100);
		solve();
		// Solving level 0 leaves the stored 5, not 1.
		assertEquals("5", progress().readString());
	}

	@Test
	public void backKeyLeavesALevelThenClosesTheGame () {
		tap(80, 100);
		assertTrue(game.BackButtonPressed());
		// The key only sets a flag; this frame leaves the level.
		game.render();
		assertNull(game._picture);
		verify(handler, never()).finalizar();

		assertTrue(game.BackButtonPressed());
		verify(handler).finalizar();

		// With no host, nothing can close the game, so the key is not handled.
		assertFalse(start(null).BackButtonPressed());
	}
}
