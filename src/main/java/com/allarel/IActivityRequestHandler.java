/*
 * Principal calls SetWallPaper and mostrarPublicidad after a solved level, and finalizar for the
 * back key at the menu.
 */
package com.allarel;

/**
 * Requests the game makes to its host; Android's activity serves them, the desktop has none.
 */
public interface IActivityRequestHandler {
	public void mostrarPublicidad();

	public void iniciarPush();

	public void finalizar();

	public void ShowVideoAd();

	public void SetWallPaper(String imgPath, int width, int height);
}
