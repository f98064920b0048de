/*
 * Lets the user enter or pick a server ip and port, keeping the choices in the default MMKV store
 * as JSON. initViews wires the confirm button, attaches the lazily built list adapter and loads
 * the saved list into serverList. Both the confirm button and a row tap go through saveServer,
 * which appends new entries to serverList, rewrites the stored list and records the chosen entry
 * under a separate key. The adapter reads serverList directly, so each change to it is followed by
 * a notify call.
 */
package com.velviren.core.base.fragment

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.velviren.core.R
import com.velviren.core.base.BaseFragment
import app.dialog.address.IpAndPort
import app.ext.toast as toastFragment

class ConfigFragment : BaseFragment(R.layout.fragment_config) {
    lateinit var ipInput: AppCompatEditText
    lateinit var portInput: AppCompatEditText
    lateinit var recycler: RecyclerView
    lateinit var confirmBt: AppCompatButton

    val serverList = ArrayList<IpAndPort>()
    /**
     * Used as the MMKV key under which the selected entry is stored as JSON, not as an ip value.
     */
    var serverIp = "ServerIp"
    override fun initViews(view: View) {
        ipInput = view.findViewById(R.id.ip_edit)
        recycler = view.findViewById(R.id.recycler)
        confirmBt = view.findViewById(R.id.sure_bt)
        portInput = view.findViewById(R.id.port_edit)
        confirmBt.setOnClickListener {
            val ipStr = ipInput.text.toString()
            val portStr = portInput.text.toString()
            // Only emptiness is checked, so whitespace or non-numeric port text is accepted and
            // saved as typed.
            if (ipStr.isEmpty()) {
                toastFragment("IP不能为空")
                return@setOnClickListener
            }
            if (portStr.isEmpty()) {
                toastFragment("端口不能为空")
                return@setOnClickListener
            }
            saveServer(IpAndPort(ipStr, portStr))
        }
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = serverAdapter
        // With the empty default, a first run without a saved list skips parsing and leaves
        // serverList empty.
        val ipJson = MMKV.defaultMMKV().decodeString("ServerIps", "")
        if (ipJson?.length!! > 0) {
            val pnList: List<IpAndPort> =
                Gson().fromJson(ipJson, object : TypeToken<List<IpAndPort>>() {}.type)
            serverList.addAll(pnList)
            serverAdapter.notifyDataSetChanged()
        }
    }

    fun saveServer(mode: IpAndPort) {
        toastFragment("已选择，请重启APP")
        // Entries count as duplicates only when both ip and port match, so saving ip "a" with port
        // "80" twice keeps one entry, while port "81" adds a second.
        val isOk = serverList.find {
            it.ip == mode.ip && it.port == mode.port
        }
        if (isOk == null) {
            serverList.add(mode)
            val s = Gson().toJson(serverList)
            MMKV.defaultMMKV().encode("ServerIps", s)
        }
        // Written on every save, duplicate or not, so the most recently chosen entry is the one
        // stored.
        MMKV.defaultMMKV().encode(serverIp, Gson().toJson(mode))
        serverAdapter.notifyDataSetChanged()
    }


    override fun initData() {

    }

    /**
     * Built on first access in initViews and reads serverList directly, so every list change needs
     * a notify call.
     */
    private val serverAdapter by lazy {
        object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(
                parent: ViewGroup, viewType: Int
            ): RecyclerView.ViewHolder {
                val rootView =
                    layoutInflater.inflate(R.layout.item_text, parent, false)

                val holder = object : RecyclerView.ViewHolder(rootView) {}
                rootView.setOnClickListener {
                    // Reads the position at click time, so the tap selects the entry the row shows
                    // now rather than the one it was first bound to.
                    saveServer(serverList[holder.adapterPosition])
                }
                return holder
            }

            override fun getItemCount(): Int {
                return serverList.size
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val tv = holder.itemView.findViewById<AppCompatTextView>(R.id.item_tv)
                val portTv = holder.itemView.findViewById<AppCompatTextView>(R.id.port)
                val item = serverList[position]
                tv.text = item.ip
                portTv.text = item.port
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
