<tileset name="t" tilewidth="64" tileheight="64"><image source="t.png" width="64" height="64"/></tileset>
