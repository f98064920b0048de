/*
 * Shows a bottom-anchored picker with three wheels for province, city and district, and lets a
 * coroutine suspend until the user picks. showAndAwait creates the dialog, stores the caller's
 * continuation and shows it. onViewCreated binds the wheels and loads the province list on the IO
 * dispatcher, then update builds the adapters. Choosing a province refills the city and district
 * wheels, and choosing a city refills the district wheel, each from the shared provinces list.
 * Confirm resumes the continuation with the wheel positions, while the cancel button, back press
 * or a touch outside cancels it.
 */
package com.velviren.zlb.shop.common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.ext.runInLifeCycle as runOnUi
import app.media.picker.ItemList
import app.media.picker.ProvinceResult
import cn.zallenex.amaplib.model.ProvinceModel
import com.contrarywind.view.WheelView
import com.ralbefen.mall.R
import com.velviren.core.base.BaseDialogFragment
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.location.CityDataLoader
import kotlin.coroutines.resume

/**
 * 三选项对话列表选择的弹框
 */
class ProvinceCityDialog : BaseDialogFragment(), View.OnClickListener {

    /**
     * The starting selection comes from showAndAwait; -1 means none, so update applies no
     * preselection.
     */
    var provinceIndex: Int = -1
    var cityIndex: Int = -1
    var districtIndex: Int = -1
    private var provinceWheel: WheelView? = null
    private var cityWheel: WheelView? = null
    private var districtWheel: WheelView? = null
    private var cancelView: AppCompatTextView? = null
    private var sureView: AppCompatTextView? = null

    /**
     * Filled by CityDataLoader in onViewCreated and empty until then, so the name lookups return
     * empty lists before loading finishes.
     */
    private val provinces = ArrayList<ProvinceModel>()

    /**
     * The caller's suspended coroutine: confirm resumes it, cancelWaiting cancels it, and it is
     * then cleared so it ends only once.
     */
    private var continuation: CancellableContinuation<ProvinceResult>? = null

    /**
     * Returns the city names for province index int. It returns an empty list when the index is
     * out of range (for example -1 from a wheel with no position) or when that province has no
     * cities.
     */
    fun getCityNames(int: Int): List<String> {
        val provinceSize = provinces.size
        if (int >= 0 && provinceSize > int) {
            val provinceModel = provinces[int]
            val cities = provinceModel.cityList
            if (cities == null || cities.isEmpty()) {
                return emptyList()
            }
            val arraysList: ArrayList<String> = ArrayList(cities.size)
            cities.forEach { cityModel ->
                arraysList.add(cityModel.name)
            }
            return arraysList
        }
        return emptyList()
    }

    /**
     * Works like getCityNames one level deeper: both indices must be in range, so province 2 with
     * cityInt 5 needs at least six cities, or an empty list is returned. A null area name becomes
     * an empty string, so positions stay aligned with areaList.
     */
    fun getAreaNames(int: Int, cityInt: Int): List<String> {
        val provinceSize = provinces.size
        if (int in 0..<provinceSize) {
            val provinceModel = provinces[int]
            val cities = provinceModel.cityList ?: return emptyList()
            val citySize = cities.size
            if (cityInt in 0..<citySize) {
                val cityModel = cities[cityInt]
                val areas = cityModel.areaList
                if (areas == null || areas.isEmpty()) {
                    return emptyList()
                }
                val arraysList: ArrayList<String> = ArrayList(areas.size)
                areas.forEach { areaModel ->
                    arraysList.add(areaModel.name ?: "")
                }
                return arraysList
            }
        }
        return emptyList()
    }

    private var provinceAdapter: ItemList<String>? = null
    /**
     * Builds the wheel adapters from provinces, so it must run after the list is filled.
     */
    private fun update() {
        provinceAdapter =
            ItemList(ArrayList<String>(this.provinces.size).apply {
                provinces.forEach {
                    add(it.name ?: "")
                }
            })
        // A province change rebuilds both lower wheels; the district list uses the city wheel's
        // position read after the city adapter is replaced.
        provinceWheel?.setOnItemSelectedListener { int ->
            cityWheel?.run {
                // Non-empty results are ArrayLists and pass the cast; emptyList() is not an
                // ArrayList, so the cast fails and a fresh empty list is used.
                adapter = ItemList(getCityNames(int) as? ArrayList<String> ?: ArrayList())
            }
            districtWheel?.run {
                val get = provinceWheel?.currentItem ?: -1
                adapter = ItemList(
                    getAreaNames(get, cityWheel?.currentItem ?: -1) as? ArrayList<String> ?: ArrayList()
                )
            }
        }
        cityWheel?.setOnItemSelectedListener { int ->
            districtWheel?.run {
                adapter =
                    ItemList(getAreaNames(provinceWheel?.currentItem ?: -1, int) as? ArrayList<String> ?: ArrayList())
            }
        }
        val size = provinceAdapter?.getItemsCount() ?: 0
        // Preselection happens only when a province index was given; the default -1 skips it.
        if (provinceIndex in 0..size) {
            provinceWheel?.currentItem = provinceIndex
            cityWheel?.currentItem = cityIndex
            districtWheel?.currentItem = districtIndex
        }
        provinceWheel?.adapter = provinceAdapter
        // The first child lists follow the positions the wheels now hold, so a preselected
        // province and city carry through to them.
        cityWheel?.adapter =
            ItemList(getCityNames(provinceWheel?.currentItem ?: -1) as? ArrayList<String> ?: ArrayList())
        districtWheel?.adapter =
            ItemList(
                getAreaNames(provinceWheel?.currentItem ?: -1, cityWheel?.currentItem ?: -1) as? ArrayList<String>
                    ?: ArrayList()
            )
        provinceWheel?.requestLayout()
        cityWheel?.requestLayout()
        districtWheel?.requestLayout()
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        cancelWaiting()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelWaiting()
    }

    /** A wait that was never answered is cancelled, so its caller never stays suspended. */
    private fun cancelWaiting() {
        continuation?.run {
            // Confirm resumes the continuation before dismissing, and dismissing leads here; this
            // guard keeps that completed wait from being cancelled.
            if (!isCompleted) {
                cancel()
            }
        }
        continuation = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A full-screen window with bottom gravity keeps the wheels at the screen's bottom. A
        // touch outside cancels the dialog through onCancel.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancel_bt -> {
                dismissAllowingStateLoss()
            }

            R.id.sure_bt -> {
                // The result holds wheel positions rather than names, plus the whole provinces
                // list so the caller can resolve them; a position is -1 when its wheel is absent.
                val result = ProvinceResult(
                    provinceWheel?.currentItem ?: -1, cityWheel?.currentItem ?: -1,
                    districtWheel?.currentItem ?: -1, provinces
                )
                // Resuming before dismissAllowingStateLoss lets cancelWaiting see a completed
                // continuation.
                continuation?.resume(result)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_3_options_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cancelView = view.findViewById(R.id.cancel_bt)
        sureView = view.findViewById(R.id.sure_bt)
        provinceWheel = view.findViewById(R.id.opt_1)
        cityWheel = view.findViewById(R.id.opt_2)
        districtWheel = view.findViewById(R.id.opt_3)
        provinceWheel?.isCyclic = false
        cityWheel?.isCyclic = false
        districtWheel?.isCyclic = false
        cancelView?.setOnClickListener(this)
        sureView?.setOnClickListener(this)
        // The province data loads off the main thread, and update is then run through runOnUi once
        // the list is filled.
        lifecycleScope.launch(Dispatchers.IO) {
            val provinceList = CityDataLoader.loadProvinces(requireContext())
            provinces.addAll(provinceList)
            runOnUi {
                update()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    companion object {
        suspend fun showAndAwait(
            manager: FragmentManager,
            provinceIndex: Int,
            cityIndex: Int,
            districtIndex: Int,
            tag: String = "ProvinceCity",
        ): ProvinceResult {
            // Suspends until confirm resumes with a ProvinceResult, or until cancelWaiting
            // cancels, which throws CancellationException in the caller.
            return suspendCancellableCoroutine { con ->
                ProvinceCityDialog().apply {
                    this.provinceIndex = provinceIndex
                    this.cityIndex = cityIndex
                    this.districtIndex = districtIndex
                    // Stored before show, so the continuation exists before any button can be
                    // pressed.
                    continuation = con
                    show(manager, tag)
                }
            }
        }
    }

    fun clearViewCache() {
    }
}
