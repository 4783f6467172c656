/*
 * Loads a Tiled TMX level and turns its tile layers into actors on a ShapeRender. Each layer named
 * after a piece kind becomes that shape, placed at the layer's x and y properties and marked
 * removable when its r property is 1. The shape and each of its children are added to the stage as
 * separate actors. The "bg" layer's occupied cells become background cells. setShapeRender must be
 * called before loadLevel, and loadLevel must run before dispose, which releases the map.
 */
package com.welverex.game.ubongo.world;

import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapLayers;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;
import com.welverex.game.ubongo.constants.UbongoConstants;
import com.welverex.game.ubongo.helpers.Log;
import com.welverex.game.ubongo.ui.gamecell.BaseShape;
import com.welverex.game.ubongo.ui.gamecell.E4Shape;
import com.welverex.game.ubongo.ui.gamecell.E5Shape;
import com.welverex.game.ubongo.ui.gamecell.L3Shape;
import com.welverex.game.ubongo.ui.gamecell.L4Shape;
import com.welverex.game.ubongo.ui.gamecell.L5Shape;
import com.welverex.game.ubongo.ui.gamecell.Line2Shape;
import com.welverex.game.ubongo.ui.gamecell.Line3Shape;
import com.welverex.game.ubongo.ui.gamecell.Line4Shape;
import com.welverex.game.ubongo.ui.gamecell.O4Shape;
import com.welverex.game.ubongo.ui.gamecell.O5Shape;
import com.welverex.game.ubongo.ui.gamecell.Z4Shape;
import com.welverex.game.ubongo.ui.gamecell.Z5Shape;

public class ShapeManager implements Disposable{
	public TiledMap map;
	public ShapeRender shapeRender;
	/**
	 * Grid size scanned on the "bg" layer, in cells.
	 */
	private int widthCount = UbongoConstants.WidthCount;
	private int heightCount = UbongoConstants.HeightCount;
	public ShapeManager() {
	}
	
	public void setShapeRender(ShapeRender shapeRender){
		this.shapeRender = shapeRender;
	}
	
	public void loadLevel(String levelPath){
		// The loaded map is kept in the field so dispose can release it.
		map = new TmxMapLoader().load(levelPath);
		MapLayers mapLayers = map.getLayers();
		getMapAllShape(mapLayers);
	}
	
	private void getMapAllShape(MapLayers mapLayers){
		for(MapLayer mapLayer : mapLayers){
			if(mapLayer instanceof TiledMapTileLayer){
				// Layer names match exactly and case-sensitively; a tile layer with any other name
				// leaves this null and adds no shape.
				BaseShape baseShape = null;
				String mapName = mapLayer.getName();
				if(mapName.equals("line2")){
					baseShape = new Line2Shape();
				}
				if(mapName.equals("line3")){
					baseShape = new Line3Shape();
				}
				if(mapName.equals("line4")){
					baseShape = new Line4Shape();
				}
				if(mapName.equals("e4")){
					baseShape = new E4Shape();
				}
				if(mapName.equals("e5")){
					baseShape = new E5Shape();
				}
				if(mapName.equals("l3")){
					baseShape = new L3Shape();
				}
				if(mapName.equals("l4")){
					baseShape = new L4Shape();
				}
				if(mapName.equals("l5")){
					baseShape = new L5Shape();
				}
				if(mapName.equals("o4")){
					baseShape = new O4Shape();
				}
				if(mapName.equals("o5")){
					baseShape = new O5Shape();
				}
				if(mapName.equals("z4")){
					baseShape = new Z4Shape();
				}
				if(mapName.equals("z5")){
					baseShape = new Z5Shape();
				}
				
				//拿到名字后，根据名字去实例化Shape
				if(baseShape!=null){
					//如果不为空的话，把该加载出来的Shape添加到shapeRender中
					float x = Float.parseFloat(mapLayer.getProperties().get("x", String.class));
					// x and y must be present as numeric text, since parseFloat has no fallback
					// here and its exception would leave loadLevel.
					float y = Float.parseFloat(mapLayer.getProperties().get("y", String.class));
					// r is optional: if it is missing or not a number, the exception is logged and
					// the shape simply stays non-removable.
					try{
						int r =Integer.parseInt((String) mapLayer.getProperties().get("r"));
						if(r==1){
							baseShape.setRemove(true);
						}
					}catch(Exception e){
						Log.E("R is null !");
					}
					baseShape.setPosition(x, y);
					// Children go on the stage as their own actors, which is how ShapeRender's
					// scans find the cell actors directly.
					shapeRender.addActor(baseShape);
					for(Actor child : baseShape.children){
						shapeRender.addActor(child);
					}
				}
				
				// Maps each filled grid cell to world units; with a cellUnit of 40, cell (2,3)
				// becomes background position (80,120).
				if(mapName.equals("bg")){
					for(int i=0;i<widthCount;i++){
						for(int j=0;j<heightCount;j++){
							TiledMapTileLayer.Cell cell = ((TiledMapTileLayer) mapLayer).getCell(i, j);
							if(cell!=null){
								shapeRender.background.addCell(new Vector2(i*UbongoConstants.cellUnit,j*UbongoConstants.cellUnit));
							}
						}
					}
				}
			}
		}
	}
	@Override
	public void dispose() {
		// Fails if loadLevel has not run, since map is still null.
		map.dispose();
	}
	
}
