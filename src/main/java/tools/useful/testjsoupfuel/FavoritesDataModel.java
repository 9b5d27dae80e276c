package tools.useful.testjsoupfuel;

/**
 * Holds a symbol string and a Boolean favourite flag, which may be null. It can be built in one
 * call or through its no-argument constructor and setters.
 */
public class FavoritesDataModel {
    private String symbol;
    private Boolean isFavorite;

    public FavoritesDataModel(){}

    public FavoritesDataModel(String symbol, Boolean isFavorite) {
        this.symbol = symbol;
        this.isFavorite = isFavorite;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public Boolean getFavorite() {
        return isFavorite;
    }

    public void setFavorite(Boolean favorite) {
        isFavorite = favorite;
    }
}
