package tools.useful.testjsoupfuel.Models;

/**
 * A city id and whether it is a favourite, kept as JSON by Gson in the "new_favorites"
 * preferences.
 */
public class New_FavoritesDataModel {
    /**
     * Gson uses the field names as JSON keys, so renaming a field stops stored favourites from
     * mapping back.
     */
    private int id;
    private boolean isFavorite;

    public New_FavoritesDataModel(int id, boolean isFavorite) {
        this.id = id;
        this.isFavorite = isFavorite;
    }

    public int getId() {
        return id;
    }

    public boolean getFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }
}
