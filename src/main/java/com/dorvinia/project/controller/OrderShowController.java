/*
 * Serves order endpoints under /api through OrderShowMapper. They list all orders, run a second
 * full listing, batch-delete by comma-separated ids, page through one user's orders with a total,
 * and update an order's money and status. Each handler maps the mapper's outcome to a response
 * code of 200, 207, 400 or 404, and any exception to 500. The update loads the stored order first
 * and changes only two fields before writing it back.
 */
package com.dorvinia.project.controller;

import com.dorvinia.project.common.ApiResponse;
import com.dorvinia.project.common.totalResponse;
import com.dorvinia.project.entity.Order;
import com.dorvinia.project.mapper.OrderShowMapper;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 订单信息显示
 */

@RestController
@RequestMapping({"/api"})
@CrossOrigin
public class OrderShowController {

    // Every handler in this controller reaches the order data only through this injected mapper.
    @Resource
    OrderShowMapper orderShowMapper;
    /**
     *
     * @return all list of order
     */
    @PostMapping({"/AllOrder"})
    public ApiResponse AllOrder() {
        try {
            // Only a null list gives 404; an empty list is still answered with 200.
            List<Order> order = orderShowMapper.FindAllOrder();
            return order != null ?
                    new ApiResponse(order,200,"查询成功") :
                    new ApiResponse(null,404,"未找到订单");
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResponse(null,500,"服务器内部错误");
        }
    }
    @CrossOrigin
    @PostMapping({"/getorder"})
    public ApiResponse OrderTotal(){
        try {
            // Same shape as the full listing but backed by the mapper's GetOrder query.
            List<Order> order = orderShowMapper.GetOrder();
            return order != null ?
                    new ApiResponse(order,200,"查询成功") :
                    new ApiResponse(null,404,"未找到车辆");
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResponse(null,500,"服务器内部错误");
        }
    }
    @CrossOrigin
    @PostMapping({"/delete_order"})
    public ApiResponse delete_order(@RequestBody Map<String, Object> requestBody){
        try {
            // The key here is "orderIds"; e.g. "12,15" produces two delete calls, while a missing
            // key or a non-numeric piece falls to the 500 branch.
            String orderIdsParam = (String) requestBody.get("orderIds");
            List<String> orderIdStrings = Arrays.asList(orderIdsParam.split(","));
            List<Long> orderIds = orderIdStrings.stream()
                    .map(Long::parseLong)
                    .collect(Collectors.toList());

            int deletedCount = 0;
            for (Long orderId : orderIds) {
                boolean isDeleted = orderShowMapper.DeleteOrderById(String.valueOf(orderId));
                if (isDeleted) {
                    deletedCount++;
                }
            }
            // All deleted gives 200, none gives 404 and otherwise 207; e.g. three ids with one not
            // found answer 207.
            if (deletedCount == orderIds.size()) {
                return new ApiResponse(null, 200, "删除成功");
            } else if (deletedCount == 0) {
                return new ApiResponse(null, 404, "未找到订单信息");
            } else {
                return new ApiResponse(null, 207, "部分订单删除成功");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResponse(null, 500, "服务器内部错误");
        }
    }

    @PostMapping({"/FindOrderById"})
    public totalResponse findOrderById(@RequestParam Integer userId,@RequestParam int pageNumber, @RequestParam int pageSize) {
        try {
            // A null userId is answered with 400 before any query runs.
            if (userId == null) {
                return new totalResponse(null, 400, "订单信息不完整", null);
            } else {
                // Offset is (pageNumber - 1) * pageSize, so page 2 at size 5 starts at row 5; the
                // total counts all of the user's orders, with the id passed as text.
                List<Order> orders = orderShowMapper.findOrdersByUserId(userId,(pageNumber - 1) * pageSize, pageSize);
                int total = orderShowMapper.countOrdersByUserId(String.valueOf(userId));
                if (orders != null && !orders.isEmpty()) {
                    // Null in or out times are skipped; each present time is passed through the
                    // system default zone and stored back on the order before the page is
                    // returned.
                    ZoneId zoneId = ZoneId.systemDefault(); // 获取系统默认时区
                    for (Order o : orders) {
                        if (o.getInTime() != null) {
                            LocalDateTime inTime = o.getInTime().atZone(zoneId).toLocalDateTime(); // 转换时区
                            o.setInTime(inTime); // 重新设置订单对象的 inTime 属性
                        }
                        if (o.getOutTime() != null) {
                            LocalDateTime outTime = o.getOutTime().atZone(zoneId).toLocalDateTime(); // 转换时区
                            o.setOutTime(outTime); // 重新设置订单对象的 outTime 属性
                        }
                    }
                    return new totalResponse(orders, 200, "查询成功", total);
                } else {
                    // An empty page, e.g. a pageNumber past the last page, is answered with 404,
                    // unlike the full listings.
                    return new totalResponse(null, 404, "未找到订单", null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new totalResponse(null, 500, "服务器内部错误", null);
        }
    }
    @CrossOrigin
    @PostMapping({"/uporderinfo"})
    public ApiResponse updateOrder(@RequestBody Order order) {
        try {
            // 转换订单 ID 为整数类型
            int orderId = Integer.parseInt(order.getOrderId());
            System.out.println(orderId);

            // 根据订单 ID 查询订单信息
            Order existingOrderinfo = orderShowMapper.OrderId(orderId);
            System.out.println(existingOrderinfo);

            // 如果现有订单信息不为空
            if (existingOrderinfo != null) {
                // 更新订单信息
                existingOrderinfo.setOrderMoney(order.getOrderMoney());
                // Only money and status are replaced; every other field keeps the stored value
                // when the loaded object is written back.
                existingOrderinfo.setOrderStatus(order.getOrderStatus());

                // 保存更新后的订单信息
                orderShowMapper.update(existingOrderinfo);

                // 返回更新成功的响应
                return new ApiResponse(null, 200, "订单信息更新成功");
            }

            // 如果现有订单信息为空，返回订单不存在的响应
            return new ApiResponse(null, 404, "订单不存在");
        } catch (Exception e) {
            // 捕获异常并返回异常信息和错误代码
            return new ApiResponse(e.getMessage(), 500, "更新车辆信息发生异常");
        }
    }
}
