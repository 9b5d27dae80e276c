/*
 * Gson maps a JSON object's "datas" array onto this holder as a list of CoinDataModel; if the key
 * is absent, the list stays null.
 */
package tools.useful.testjsoupfuel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import tools.useful.testjsoupfuel.Models.CoinDataModel;

public class Reply {
@Expose
@SerializedName("datas")
private List<CoinDataModel> datas = null;

public List<CoinDataModel> getDatas() {
return datas;
}

public void setDatas(List<CoinDataModel> datas) {
this.datas = datas;
}
}
